package K2;

/** HAND-WRITTEN signature stub of androidx.room.util.TableInfo: its constructor without a mapping line,
 *  and read() as a(). Compiled against only. */
@SuppressWarnings("all")
public class e_2 {
    public e_2(String name, java.util.Map columns, java.util.Set foreignKeys, java.util.Set indices) { }
    public static e_2 a(M2.a_2 db, String tableName) { throw null; }
}
