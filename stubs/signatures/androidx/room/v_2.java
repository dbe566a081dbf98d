package androidx.room;

/** HAND-WRITTEN signature stub of RoomOpenHelper.Delegate: a constructor without a mapping line and the
 *  methods AlterDatabase_Impl overrides, typed with M2.a_2. Compiled against only. */
@SuppressWarnings("all")
public abstract class v_2 {
    public v_2(int version) { }
    public abstract void createAllTables(M2.a_2 db);
    public abstract void dropAllTables(M2.a_2 db);
    public abstract void onCreate(M2.a_2 db);
    public abstract void onOpen(M2.a_2 db);
    public void onPreMigrate(M2.a_2 db) { throw null; }
    public void onPostMigrate(M2.a_2 db) { throw null; }
    public w_2 onValidateSchema(M2.a_2 db) { throw null; }
}
