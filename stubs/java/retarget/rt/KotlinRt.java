package retarget.rt;

import java.lang.reflect.Field;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/** Static helpers for kotlin-stdlib members R8 reshaped in the files (see stubs/mapping.txt). Real types only. */
public final class KotlinRt {
    private KotlinRt() { }

    /** G3.q_2(owner, name, signature): the reference to a top-level extension property; R8 folded the
     *  flags argument, which is 1 (top level) for such a property. */
    public static PropertyReference1Impl propertyReference1(Class<?> owner, String name, String signature) {
        return new PropertyReference1Impl(owner, name, signature, 1);
    }

    /** G3.x_2.a: the private Reflection.factory (the files only null-check it). */
    public static Object reflectionFactory() {
        try {
            Field f = Reflection.class.getDeclaredField("factory");
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** HueRingDrawer's new IntRange(first, last, 1): R8 passed IntProgression's step; an IntRange's is always 1. */
    public static kotlin.ranges.IntRange intRange(int first, int last) {
        return new kotlin.ranges.IntRange(first, last);
    }
}
