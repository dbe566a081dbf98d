/*
 * Holds the suspended state of MediaItemResolver.resolvePlayableItems. L$0 to L$8 keep that
 * method's saved values, among them the resolver, a list, two linked maps and an iterator, and
 * resuming re-enters that method.
 */
package app.browse;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of MediaItemResolver.resolvePlayableItems.
 */
public final class ResolveContinuation extends ContinuationImpl {
    public MediaItemResolver L$0;
    public List L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public LinkedHashMap L$5;
    public Iterator L$6;
    public LinkedHashMap L$7;
    public Object L$8;
    public Object result;
    public int label;
    public final MediaItemResolver this$0;

    public ResolveContinuation(MediaItemResolver resolver, ContinuationImpl completion) {
        super(completion);
        this.this$0 = resolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume to the re-entered method.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolvePlayableItems(null, this);
    }
}
