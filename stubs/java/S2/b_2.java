package S2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** WorkManager's default-executor thread factory (ConfigurationKt.createDefaultExecutor's factory, whose
 *  constructor is package-private), as R8 merged it into ComposeSupport.createWorkerExecutor: threads
 *  named "WM.task-N" for the task executor, else "androidx.work-N". */
public final class b_2 implements ThreadFactory {
    private final AtomicInteger threadCount = new AtomicInteger(0);
    private final boolean isTaskExecutor;

    public b_2(boolean isTaskExecutor) {
        this.isTaskExecutor = isTaskExecutor;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, (isTaskExecutor ? "WM.task-" : "androidx.work-") + threadCount.incrementAndGet());
    }
}
