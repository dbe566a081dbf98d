package p1;

import java.util.Collections;

/**
 * R8's class for the default produceMigrations of androidx.datastore's preferencesDataStore(...)
 * (`{ listOf() }`), written as a REAL class under its obfuscated name: the library's own lambda class is
 * package-private. Compiled against the stubs and retargeted with the files.
 */
public final class a_2 implements F3.c_2 {
    public static final a_2 j = new a_2();

    private a_2() { }

    @Override
    public Object invoke(Object context) {
        return Collections.emptyList();
    }
}
