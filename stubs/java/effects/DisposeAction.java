package effects;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.DisposableEffectResult;

/**
 * R8-merged class, written as a REAL class under the name app.ui.library.CompositeLambda gives it: the
 * animation library's onDispose results, one per kind (InfiniteTransitionKt.animateValue and TransitionKt's
 * createChildTransitionInternal, createDeferredAnimation and createTransitionAnimation each undo on dispose
 * what their effect added).
 */
public final class DisposeAction implements DisposableEffectResult {
    private final Object owner;
    private final int kind;
    private final Object item;

    public DisposeAction(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 1:
                ((InfiniteTransition) owner).removeAnimation$animation_core_release((InfiniteTransition.TransitionAnimationState) item);
                break;
            case 2:
                ((Transition) owner).removeTransition$animation_core_release((Transition) item);
                break;
            case 3:
                ((Transition) owner).removeAnimation$animation_core_release((Transition.DeferredAnimation) item);
                break;
            default:
                ((Transition) owner).removeAnimation$animation_core_release((Transition.TransitionAnimationState) item);
        }
    }
}
