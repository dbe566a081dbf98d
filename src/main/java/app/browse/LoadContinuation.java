/*
 * Holds the suspended state of MediaItemResolver.filterTrackItems and re-enters that method when
 * the coroutine resumes.
 */
package app.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of MediaItemResolver.filterTrackItems.
 */
public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediaItemResolver this$0;

    public LoadContinuation(MediaItemResolver resolver, ContinuationImpl completion) {
        super(completion);
        this.this$0 = resolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label so the re-entered method can tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.filterTrackItems(null, this);
    }
}
