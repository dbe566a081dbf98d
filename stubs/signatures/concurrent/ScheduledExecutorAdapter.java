package concurrent;

import com.google.common.util.concurrent.ListenableScheduledFuture;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** HAND-WRITTEN stub of the executor MoreExecutors.listeningDecorator returns for a scheduled one (see
 *  stubs/mapping.txt): it must also be a concurrent.ListeningExecutor, which a generated stub
 *  cannot express. Compile-time only. */
@SuppressWarnings("all")
public class ScheduledExecutorAdapter extends ExecutorAdapter implements com.google.common.util.concurrent.ListeningScheduledExecutorService {
    public ScheduledExecutorAdapter(java.util.concurrent.ScheduledExecutorService delegate) { super(delegate); }
    public ListenableScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) { throw null; }
    public <V> ListenableScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) { throw null; }
    public ListenableScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) { throw null; }
    public ListenableScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) { throw null; }
}
