/*
 * Sets the given M.a0_2 state to true when the flag passed in is true and the player has a current
 * track. It never writes false, so an earlier true stays.
 */
package app.ui.library;

import app.library.PlaybackController;

public final class TokenStateCoroutine extends z3.i_2 implements F3.e_2 {
    public final boolean taken;
    public final PlaybackController viewModel;
    public final M.a0_2 state;

    public TokenStateCoroutine(boolean z, PlaybackController playerViewModel, M.a0_2 composeState, x3.d_2 continuation) {
        super(2, continuation);
        this.taken = z;
        this.viewModel = playerViewModel;
        this.state = composeState;
    }

    @Override
    public final x3.d_2 create(Object obj, x3.d_2 continuation) {
        return new TokenStateCoroutine(this.taken, this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is discarded and t3.z_2.a is returned directly. That matches
        // the result only because invokeSuspend never returns anything else.
        TokenStateCoroutine coroutine = (TokenStateCoroutine) create((Q3.x_2) obj, (x3.d_2) obj2);
        t3.z_2 unit = t3.z_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y3.a_2 suspended = y3.a_2.COROUTINE_SUSPENDED;
        S2.D_2.m0(obj);
        // When taken is false, getCurrentTrack() is not called at all, because && short-circuits.
        if (this.taken && this.viewModel.getCurrentTrack() != null) {
            this.state.setValue(Boolean.TRUE);
        }
        return t3.z_2.a;
    }
}
