package androidx.room;

/** HAND-WRITTEN signature stub (same name as the real, generic class): bind typed with the tree's
 *  statement.SqlStatement. Compiled against only; see stubs/mapping.txt. */
@SuppressWarnings("all")
public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) { super(database); }
    protected abstract void bind(statement.SqlStatement statement, T entity);
    public final void insert(T entity) { throw null; }
    public final void insert(Iterable<? extends T> entities) { throw null; }
}
