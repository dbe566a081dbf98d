package functions;

/**
 * Signature stub (mapped to kotlin.jvm.functions.Function0 by stubs/mapping.txt). Hand-written: the files
 * both call it as call() (LocalTls) and implement it as invoke() (ViewModelAction, TrackActionRunnable),
 * so call() is the default here and invoke() stays the abstract real method.
 */
public interface Callback extends kotlin.jvm.functions.Function0 {
    default Object call() { return invoke(); }
}
