package q;

import java.io.File;

import androidx.datastore.preferences.core.PreferencesSerializer;

/**
 * R8 merged lambda class, written as a REAL class under its obfuscated name; only the ids the files
 * construct. 3: PreferenceDataStoreFactory.create's producePath, which checks the preferences file
 * extension and turns the produced File into an okio Path.
 */
public final class u0 implements kotlin.jvm.functions.Function0 {
    private final int id;
    private final Object a;

    public u0(int id, Object a) {
        this.id = id;
        this.a = a;
    }

    @Override
    public Object invoke() {
        if (id == 3) {
            File file = (File) ((kotlin.jvm.functions.Function0) a).invoke();
            String ext = PreferencesSerializer.fileExtension;
            if (!file.getName().endsWith("." + ext)) {
                throw new IllegalStateException("File extension for file: " + file
                        + " does not match required extension for Preferences file: " + ext);
            }
            return okio.Path.get(file.getAbsoluteFile());
        }
        throw new IllegalStateException("merged lambda id " + id);
    }
}
