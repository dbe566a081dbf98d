package androidx.room;

/** HAND-WRITTEN signature stub (same name as the real class): acquire/release typed with the tree's
 *  statement.SqlStatement. Compiled against only; see stubs/mapping.txt. */
@SuppressWarnings("all")
public abstract class SharedSQLiteStatement {
    public SharedSQLiteStatement(RoomDatabase database) { }
    protected abstract String createQuery();
    public statement.SqlStatement acquire() { throw null; }
    public void release(statement.SqlStatement statement) { throw null; }
}
