package retarget.rt;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Static helpers for the package-private and private members of concurrent-futures'
 * CallbackToFutureAdapter that R8 inlined into the files (OpsUi.getFuture is getFuture(resolver)
 * inlined): the Completer's constructor and fields, SafeFuture's constructor and its delegate. Real
 * types only; reached by reflection because Java can't name them from outside their class.
 */
public final class FuturesRt {
    private FuturesRt() { }

    private static final String ADAPTER = "androidx.concurrent.futures.CallbackToFutureAdapter";

    public static CallbackToFutureAdapter.Completer newCompleter() {
        try {
            Constructor<?> c = CallbackToFutureAdapter.Completer.class.getDeclaredConstructor();
            c.setAccessible(true);
            return (CallbackToFutureAdapter.Completer) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ListenableFuture newSafeFuture(CallbackToFutureAdapter.Completer completer) {
        try {
            Constructor<?> c = Class.forName(ADAPTER + "$SafeFuture").getDeclaredConstructor(CallbackToFutureAdapter.Completer.class);
            c.setAccessible(true);
            return (ListenableFuture) c.newInstance(completer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setCancellationFuture(CallbackToFutureAdapter.Completer completer, ResolvableFuture future) {
        set(completer, "cancellationFuture", future);
    }

    public static void setFuture(CallbackToFutureAdapter.Completer completer, ListenableFuture future) {
        set(completer, "future", future);
    }

    public static void setTag(CallbackToFutureAdapter.Completer completer, Object tag) {
        set(completer, "tag", tag);
    }

    /** SafeFuture.delegate. */
    public static AbstractResolvableFuture delegate(ListenableFuture safeFuture) {
        try {
            Field f = Class.forName(ADAPTER + "$SafeFuture").getDeclaredField("delegate");
            f.setAccessible(true);
            return (AbstractResolvableFuture) f.get(safeFuture);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AbstractResolvableFuture.setException (protected). */
    public static boolean setException(AbstractResolvableFuture future, Throwable throwable) {
        try {
            Method m = AbstractResolvableFuture.class.getDeclaredMethod("setException", Throwable.class);
            m.setAccessible(true);
            // Unlike a direct call to setException, any exception it throws (such as the
            // NullPointerException for a null throwable) comes back wrapped in
            // InvocationTargetException and leaves here as IllegalStateException.
            return (Boolean) m.invoke(future, throwable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(CallbackToFutureAdapter.Completer completer, String name, Object value) {
        try {
            Field f = CallbackToFutureAdapter.Completer.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(completer, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
