package A;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;

/**
 * R8 merged lambda class, written as a REAL class under its obfuscated name; only the ids the files
 * construct. 11: the preferencesDataStore delegate's produceFile, `{ context.preferencesDataStoreFile(name) }`;
 * R8 folded the delegate's name into it, and the name is lost from the decompiled files, so the store's
 * file name is chosen here.
 */
public final class h_2 implements kotlin.jvm.functions.Function0 {
    /** The settings store's file name (files/datastore/settings.preferences_pb). */
    static final String SETTINGS_STORE = "settings";

    private final Object a;
    private final int id;
    private final Object b;

    public h_2(Object a, int id, Object b) {
        this.a = a;
        this.id = id;
        this.b = b;
    }

    @Override
    public Object invoke() {
        if (id == 11) {
            return PreferenceDataStoreFile.preferencesDataStoreFile((Context) a, SETTINGS_STORE);
        }
        throw new IllegalStateException("merged lambda id " + id);
    }
}
