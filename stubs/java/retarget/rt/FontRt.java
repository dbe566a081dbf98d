package retarget.rt;

import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontFamilyResolverKt;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.PlatformFontLoader;
import androidx.compose.ui.text.font.PlatformResolveInterceptor;

import kotlin.coroutines.EmptyCoroutineContext;

/** Static helpers for the Compose text members R8 reshaped in OpsUi.createFontResolver (Compose's
 *  createFontFamilyResolver(context), inlined; see stubs/mapping.txt, closure ops2). Real types only. */
public final class FontRt {
    private FontRt() { }

    /** new fonts.FontResolver(loader, interceptor): FontFamilyResolverImpl with the default values of its
     *  other parameters (the global request and async typeface caches, fresh typeface adapters). */
    public static FontFamilyResolverImpl fontFamilyResolver(PlatformFontLoader loader, PlatformResolveInterceptor interceptor) {
        return new FontFamilyResolverImpl(loader, interceptor, FontFamilyResolverKt.getGlobalTypefaceRequestCache(),
                new FontListFontFamilyTypefaceAdapter(FontFamilyResolverKt.getGlobalAsyncTypefaceCache(), EmptyCoroutineContext.INSTANCE),
                new PlatformFontFamilyTypefaceAdapter());
    }
}
