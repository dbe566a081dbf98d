/*
 * Renders one of four small pieces of UI chosen by kind, each reading the shared state holder when
 * invoked. Kinds 0 to 2 are item entries that show an infoRow: a downloaded count with a fixed
 * note, a synced count, or the signed-in account. Any other kind is button content: it shows
 * "Connecting…" next to I.J0_2.b while LibraryUiState.isSigningIn is true, and "Connect"
 * otherwise. The type held by state depends on kind: a Number for kind 0 and a LibraryUiState for
 * the rest.
 */
package app.ui.library;

import app.library.LibraryUiState;
import app.sections.PlaylistSection;
import app.ui.theme.AppColors;

public final class SectionItemContent implements F3.f_2 {
    public final int kind;
    public final M.a0_2 state;

    /**
     * state comes first and kind second, the reverse of the field order.
     */
    public SectionItemContent(M.a0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    u.c_2 itemScope = (u.c_2) scopeArg;
                    M.p_2 composer = (M.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    G3.l_2.e(itemScope, "$this$item");
                    // Skip recomposition when nothing changed
                    if ((changed & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        // The count is unboxed with Number.intValue, so an Integer or a Long both
                        // display as a plain integer string such as "42".
                        PlaylistSection.infoRow("Downloaded tracks", String.valueOf(((Number) this.state.getValue()).intValue()), composer, 6);
                        long color = AppColors.mutedText;
                        long fontSize = android.support.v4.media.session.b_2.z(12);
                        I.D1_2.b("Downloads are always lossless, and prefer Wi-Fi while charging.",
                                androidx.compose.foundation.layout.a_2.k(Y.n_2.a, 20, 4), color, fontSize, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
                    }
                    return t3.z_2.a;
                }
            case 1:
                {
                    u.c_2 itemScope = (u.c_2) scopeArg;
                    M.p_2 composer = (M.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    G3.l_2.e(itemScope, "$this$item");
                    // With changed 0x10 the masked value is 16, and the body is skipped if
                    // composer.y() is true; with 0x11 or 0x00 the mask gives 0x11 or 0, and the
                    // row is drawn.
                    if ((changed & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        PlaylistSection.infoRow("Synced tracks", String.valueOf(((LibraryUiState) this.state.getValue()).syncedTracks), composer, 6);
                    }
                    return t3.z_2.a;
                }
            case 2:
                {
                    u.c_2 itemScope = (u.c_2) scopeArg;
                    M.p_2 composer = (M.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    G3.l_2.e(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        String account = ((LibraryUiState) this.state.getValue()).username;
                        // A null username shows an em dash instead of an empty value.
                        PlaylistSection.infoRow("Signed in as", account == null ? "\u2014" : account, composer, 6);
                    }
                    return t3.z_2.a;
                }
            default:
                {
                    t.P_2 rowScope = (t.P_2) scopeArg;
                    M.p_2 composer = (M.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    G3.l_2.e(rowScope, "$this$Button");
                    // This kind casts scopeArg to t.P_2 rather than u.c_2 and names it
                    // "$this$Button".
                    if ((changed & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else if (((LibraryUiState) this.state.getValue()).isSigningIn) {
                        // Each branch wraps its calls between composer.R, with its own key, and
                        // composer.p(false).
                        composer.R(1305825540);
                        I.J0_2.b(androidx.compose.foundation.layout.a_2.n(Y.n_2.a, 0.0F, 0.0F, 10, 0.0F, 11), 0L, 2, 0L,
                                0, composer, 390, 26);
                        I.D1_2.b("Connecting\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 6, 0, 131070);
                        composer.p(false);
                    } else {
                        composer.R(1306038603);
                        I.D1_2.b("Connect", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 6, 0, 131070);
                        composer.p(false);
                    }
                    return t3.z_2.a;
                }
        }
    }
}
