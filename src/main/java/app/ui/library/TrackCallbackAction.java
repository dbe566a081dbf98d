/*
 * Binds a two-argument callback to one track and its list so it can be passed around as a
 * zero-argument action. invoke calls callback(track, tracks) and returns Unit.INSTANCE. Both
 * classId branches are identical, so the value given for classId makes no difference.
 */
package app.ui.library;

import com.welrolia.music.data.local.TrackEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class TrackCallbackAction implements Function0 {
    public final int classId;
    public final Function2 callback;
    public final TrackEntity track;
    public final List tracks;

    public TrackCallbackAction(Function2 function2, TrackEntity trackEntity, List list, int classId) {
        this.classId = classId;
        this.callback = function2;
        this.track = trackEntity;
        this.tracks = list;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.callback.invoke(this.track, this.tracks);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.track, this.tracks);
                return Unit.INSTANCE;
        }
    }
}
