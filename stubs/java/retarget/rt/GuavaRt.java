package retarget.rt;

import java.lang.reflect.Method;

/** Static helper for guava's package-private MathPreconditions.checkNonNegative(role, x), which R8
 *  inlined into the files (OpsUi.gcd is LongMath.gcd). Real types only. */
public final class GuavaRt {
    private GuavaRt() { }

    public static long checkNonNegative(String role, long x) {
        try {
            Method m = Class.forName("com.google.common.math.MathPreconditions").getDeclaredMethod("checkNonNegative", String.class, long.class);
            m.setAccessible(true);
            return (Long) m.invoke(null, role, x);
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new IllegalStateException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
