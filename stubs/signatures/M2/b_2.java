package M2;

/** HAND-WRITTEN signature stub of SupportSQLiteOpenHelper.Configuration: its constructor without a
 *  mapping line. Compiled against only (the de-finalised shadow). */
@SuppressWarnings("all")
public class b_2 extends androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration {
    public b_2(android.content.Context context, String name, androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback,
               boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        super(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery);
    }
}
