package concurrent;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** HAND-WRITTEN stub of the executor MoreExecutors.listeningDecorator returns (see stubs/mapping.txt):
 *  it must also be a concurrent.ListeningExecutor, which a generated stub cannot express.
 *  Compile-time only. */
@SuppressWarnings("all")
public class ExecutorAdapter extends com.google.common.util.concurrent.AbstractListeningExecutorService implements ListeningExecutor {
    public ExecutorAdapter(java.util.concurrent.ExecutorService delegate) { }
    public void shutdown() { throw null; }
    public List<Runnable> shutdownNow() { throw null; }
    public boolean isShutdown() { throw null; }
    public boolean isTerminated() { throw null; }
    public boolean awaitTermination(long timeout, TimeUnit unit) { throw null; }
    public void execute(Runnable command) { throw null; }
}
