package J2;

/** HAND-WRITTEN signature stub of androidx.room.migration.Migration: its constructor without a mapping
 *  line, and migrate typed with M2.a_2 (the real one stubbed concrete). Compiled against only. */
@SuppressWarnings("all")
public abstract class a_2 extends androidx.room.migration.Migration {
    public a_2(int startVersion, int endVersion) { super(startVersion, endVersion); }
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) { throw null; }
    public abstract void migrate(M2.a_2 db);
}
