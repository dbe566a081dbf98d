package p1;

import kotlinx.coroutines.CoroutineScope;

/**
 * R8's form of androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate, written as a REAL
 * class under its obfuscated name: R8 inlined its getValue into the property getter
 * (com.welrolia.music.data.SettingsKt.getDataStore), which reads and writes these fields directly, and
 * folded the file name into the produceFile lambda (A.h_2). Compiled against the stubs and retargeted.
 */
public final class b_2 implements J3.a_2 {
    /** produceMigrations */
    public final F3.c_2 a;
    /** scope the store runs in */
    public final Q3.x_2 b;
    /** lock guarding d */
    public final Object c = new Object();
    /** the store, created once */
    public volatile S1.d_2 d;

    public b_2(F3.c_2 produceMigrations, CoroutineScope scope) {
        this.a = produceMigrations;
        this.b = (Q3.x_2) scope;
    }

    /** Never called: R8 inlined it into the getter, the only reader of this delegate. */
    @Override
    public Object getValue(Object thisRef, kotlin.reflect.KProperty property) {
        throw new UnsupportedOperationException("inlined into the property getter");
    }
}
