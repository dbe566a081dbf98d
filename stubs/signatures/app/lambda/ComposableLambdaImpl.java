package app.lambda;

/**
 * Signature stub (mapped to androidx.compose.runtime.internal.ComposableLambda by stubs/mapping.txt,
 * the constructor to composableLambdaInstance). Hand-written as U/a_2 is (the real interface's generic
 * invoke overloads); ComposableLambdas constructs it as U/a_2 is constructed.
 */
@SuppressWarnings("all")
public class ComposableLambdaImpl extends U.a_2 {
    public ComposableLambdaImpl(int key, Object block, boolean tracked) { super(key, block, tracked); }
}
