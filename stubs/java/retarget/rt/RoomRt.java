package retarget.rt;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.lang.reflect.Constructor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/** Static factories for Room stub constructors (see stubs/mapping.txt) whose real constructor
 *  takes its arguments in another order, or belongs to a package-private class: the transaction block
 *  and the runnable of RoomDatabaseExt.kt's withTransaction, which R8 inlined into
 *  LibraryDao_Impl.applyDelta. Those two are the library's own classes, built reflectively. Real types only. */
public final class RoomRt {
    private RoomRt() { }

    /** K2.a_2(primaryKeyPosition, createdFrom, name, type, defaultValue, notNull). */
    public static TableInfo.Column column(int primaryKeyPosition, int createdFrom, String name, String type,
                                          String defaultValue, boolean notNull) {
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }

    /** androidx.room.w_2(expectedFoundMsg, isValid). */
    public static RoomOpenHelper.ValidationResult validationResult(String expectedFoundMsg, boolean isValid) {
        return new RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg);
    }

    /** coroutines.CancellableContinuationImpl(resumeMode, delegate). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static CancellableContinuationImpl cancellableContinuation(int resumeMode, Continuation delegate) {
        return new CancellableContinuationImpl(delegate, resumeMode);
    }

    /** androidx.room.u_2(db, block, completion): withTransaction's transactionBlock (suspend CoroutineScope.() -> R). */
    @SuppressWarnings("rawtypes")
    public static Function2 transactionBlock(RoomDatabase db, Function1 block, Continuation completion) {
        return (Function2) create("androidx.room.RoomDatabaseKt$withTransaction$transactionBlock$1",
                new Class<?>[] {RoomDatabase.class, Function1.class, Continuation.class}, db, block, completion);
    }

    /** transaction.TransactionRunnable(context, continuation, db, transactionBlock): startTransactionCoroutine's
     *  runnable, which runs the block in a transaction context on the executor's thread and resumes continuation. */
    @SuppressWarnings("rawtypes")
    public static Runnable transactionRunnable(CoroutineContext context, CancellableContinuation continuation,
                                               RoomDatabase db, Function2 transactionBlock) {
        return (Runnable) create("androidx.room.RoomDatabaseKt$startTransactionCoroutine$2$1",
                new Class<?>[] {CoroutineContext.class, CancellableContinuation.class, RoomDatabase.class, Function2.class},
                context, continuation, db, transactionBlock);
    }

    private static Object create(String className, Class<?>[] types, Object... args) {
        try {
            Constructor<?> c = Class.forName(className, true, RoomDatabase.class.getClassLoader()).getDeclaredConstructor(types);
            c.setAccessible(true);
            return c.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Room " + className + " not as in room-ktx 2.6.1", e);
        }
    }
}
