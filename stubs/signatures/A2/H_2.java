package A2;

/** HAND-WRITTEN signature stub of androidx.room.RoomOpenHelper: its constructor without a mapping line.
 *  Compiled against only. */
@SuppressWarnings("all")
public class H_2 extends androidx.room.RoomOpenHelper {
    public H_2(androidx.room.DatabaseConfiguration configuration, androidx.room.v_2 delegate, String identityHash, String legacyHash) {
        super(configuration, null, identityHash, legacyHash);
    }
}
