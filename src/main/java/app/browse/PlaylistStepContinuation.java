/*
 * Holds the suspended state of BrowseTree.findItem, with no saved locals besides result and label,
 * and re-enters findItem on resume.
 */
package app.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of BrowseTree.findItem.
 */
public final class PlaylistStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BrowseTree this$0;

    public PlaylistStepContinuation(BrowseTree browseTree, ContinuationImpl completion) {
        super(completion);
        this.this$0 = browseTree;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findItem(null, null, this);
    }
}
