package composeutil;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * R8 outline of the compound-key-hash block of an inlined Layout() (as d.b_2.k), under the name
 * UpdateSectionContent.kt gives it: a REAL class. Remembers the hash, then applies it to the node.
 */
public final class KeyHashUpdater {
    private KeyHashUpdater() { }

    public static void update(int hash, Composer composer, int applyHash, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(applyHash), setter);
    }
}
