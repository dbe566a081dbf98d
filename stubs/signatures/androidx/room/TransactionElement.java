package androidx.room;

/** HAND-WRITTEN signature stub (same name as the real class, whose dispatcher is a private field with an
 *  internal getter). Compiled against only; see stubs/mapping.txt. */
@SuppressWarnings("all")
public abstract class TransactionElement {
    public static kotlin.coroutines.CoroutineContext.Key Key;
    public continuation.TransactionDispatcher transactionDispatcher;
}
