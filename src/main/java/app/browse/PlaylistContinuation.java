/*
 * Holds the suspended state of BrowseTree.loadChildren, keeping three saved values in L$0 to L$2,
 * and re-enters that method on resume.
 */
package app.browse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of BrowseTree.loadChildren.
 */
public final class PlaylistContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public String L$2;
    public Object result;
    public int label;
    public final BrowseTree this$0;

    public PlaylistContinuation(BrowseTree browseTree, ContinuationImpl completion) {
        super(completion);
        this.this$0 = browseTree;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label so loadChildren can tell a resume from a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadChildren(null, null, this);
    }
}
