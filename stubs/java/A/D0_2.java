package A;

import app.library.PlaybackController;
import app.library.PlaybackControlsKt;

/**
 * R8 merge of bound one-argument function references (kotlin.jvm.internal.FunctionReferenceImpl):
 * a REAL class under its obfuscated name. The last constructor argument picks the function; only
 * the kinds the files create are here (the expanded player's seekTo(J) and rate(String)).
 */
public final class D0_2 extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    private final int kind;

    public D0_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        PlaybackController playback = (PlaybackController) this.receiver;
        switch (kind) {
            case 3: PlaybackControlsKt.seekTo(playback, ((Number) value).longValue()); break;
            case 4: PlaybackControlsKt.rate(playback, (String) value); break;
            default: throw new IllegalStateException("no function reference of kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
