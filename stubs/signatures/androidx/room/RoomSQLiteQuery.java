package androidx.room;

/** HAND-WRITTEN signature stub (same name as the real class, whose bindLong the tree names z with its
 *  arguments swapped). Compiled against only; see stubs/mapping.txt. */
@SuppressWarnings("all")
public abstract class RoomSQLiteQuery implements androidx.sqlite.db.SupportSQLiteQuery {
    public static RoomSQLiteQuery acquire(String query, int argumentCount) { throw null; }
    public void z(long value, int index) { throw null; }
    public void release() { throw null; }
}
