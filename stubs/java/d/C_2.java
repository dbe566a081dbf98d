package d;

import app.library.PlaybackController;
import app.library.PlaybackControlsKt;

/**
 * R8 merge of bound no-argument function references (kotlin.jvm.internal.FunctionReferenceImpl):
 * a REAL class under its obfuscated name. The last constructor argument picks the function; only
 * the kinds the files create are here (the expanded player's PlaybackController references).
 */
public final class C_2 extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    private final int kind;

    public C_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        PlaybackController playback = (PlaybackController) this.receiver;
        switch (kind) {
            case 5: PlaybackControlsKt.previous(playback); break;
            case 6: PlaybackControlsKt.toggleShuffle(playback); break;
            case 7: PlaybackControlsKt.toggleRepeat(playback); break;
            default: throw new IllegalStateException("no function reference of kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
