/*
 * Suspension state for LibraryViewModel.buildQueueItem: on resume it stores the result, sets the
 * top bit of label, and re-enters buildQueueItem with null arguments and itself.
 */
package app.library;

public final class ResolveContinuation extends z3.c_2 {
    public int label;
    public Object result;
    public final LibraryViewModel owner;

    public ResolveContinuation(LibraryViewModel owner, z3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.buildQueueItem(null, null, this);
    }
}
