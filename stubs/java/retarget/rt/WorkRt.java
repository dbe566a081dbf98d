package retarget.rt;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Static helpers for the WorkManager members R8 reshaped in AlterApp.java (see stubs/mapping.txt).
 *  Real types only (WorkManager 2.9.1, the version in the pom).
 *  R8 unboxed the enums at these sites: an enum travels as its ordinal + 1 (0 would be null). */
public final class WorkRt {
    private WorkRt() { }

    /** S2.x_2(workerClass, classId): the PeriodicWorkRequest.Builder constructor of R8's merged builder
     *  class (the int is the merged class id). The file sets interval and flex on the WorkSpec right
     *  after (the inlined rest of the constructor), so the builder starts at the smallest interval. */
    public static PeriodicWorkRequest.Builder periodicBuilder(Class<? extends ListenableWorker> workerClass, int classId) {
        return new PeriodicWorkRequest.Builder(workerClass, PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
    }

    /** app.ops.ui.o_2.y: WorkSpec's private TAG, the same value. */
    public static String workSpecTag() {
        return Logger.tagWithPrefix("WorkSpec");
    }

    /** c3.f_2(request): WorkManager 2.10's NetworkRequestCompat, which only wraps an optional
     *  android.net.NetworkRequest. 2.9.1 has no such field in Constraints; the file passes null (no
     *  request), which is what 2.9.1's Constraints mean. */
    public static Object networkRequest(Object request) {
        if (request != null) throw new UnsupportedOperationException("a NetworkRequest constraint needs WorkManager 2.10");
        return null;
    }

    /** S2.Constraints(networkRequest, networkType, ...): the 2.10 primary constructor with the
     *  network type unboxed; networkRequest is always null here (see networkRequest). */
    public static Constraints constraints(Object networkRequest, int networkType, boolean requiresCharging,
                                          boolean requiresDeviceIdle, boolean requiresBatteryNotLow,
                                          boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis,
                                          long contentTriggerMaxDelayMillis, Set<Constraints.ContentUriTrigger> contentUriTriggers) {
        return new Constraints(NetworkType.values()[networkType - 1], requiresCharging, requiresDeviceIdle,
                requiresBatteryNotLow, requiresStorageNotLow, contentTriggerUpdateDelayMillis,
                contentTriggerMaxDelayMillis, contentUriTriggers);
    }

    /** T2.p_2(workManager, name, policy, work): WorkContinuationImpl with the policy unboxed. */
    public static WorkContinuationImpl uniqueContinuation(WorkManagerImpl workManager, String name, int policy,
                                                          List<? extends androidx.work.WorkRequest> work) {
        return new WorkContinuationImpl(workManager, name, ExistingWorkPolicy.values()[policy - 1], work);
    }

    /** OpsUi.buildNetworkRequest's logger.minLevel (WorkManager 2.10's NetworkRequest28, R8-merged): the
     *  level of Logger.LogcatLogger, private (R8 merged LogcatLogger into Logger). Another Logger keeps its
     *  level to itself: then every level passes. */
    public static int loggingLevel(Logger logger) {
        if (!(logger instanceof Logger.LogcatLogger)) return android.util.Log.VERBOSE;
        try {
            java.lang.reflect.Field level = Logger.LogcatLogger.class.getDeclaredField("mLoggingLevel");
            level.setAccessible(true);
            return level.getInt(logger);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** network.RequestSpec.TAG: WorkManager 2.10's NetworkRequestCompat's private TAG, the same value. */
    public static String networkRequestCompatTag() {
        return Logger.tagWithPrefix("NetworkRequestCompat");
    }

    /** new network.RequestSpec(request): 2.10's NetworkRequestCompat, which only wraps the request; 2.9.1
     *  has no such class, so the compat is the request itself (as networkRequest's null is none). */
    public static Object networkRequestCompat(android.net.NetworkRequest request) {
        return request;
    }
}
