package androidx.room;

/** HAND-WRITTEN signature stub (same name as the real class, whose fields the tree names a, b, c):
 *  the fields AlterDatabase_Impl reads. Compiled against only; see stubs/mapping.txt. */
@SuppressWarnings("all")
public class DatabaseConfiguration {
    public android.content.Context a;
    public String b;
    public M2.c_2 c;
}
