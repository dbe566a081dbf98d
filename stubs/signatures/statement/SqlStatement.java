package statement;

/** HAND-WRITTEN signature stub of androidx.sqlite.db.SupportSQLiteStatement, not extending it: the tree
 *  binds value first, index second, and the real (index, value) overloads would make its calls
 *  ambiguous. Compiled against only; see stubs/mapping.txt. */
@SuppressWarnings("all")
public interface SqlStatement {
    void bindLong(long value, int index);
    void bindString(String value, int index);
    void bindDouble(double value, int index);
    void bindNull(int index);
    int executeUpdateDelete();
}
