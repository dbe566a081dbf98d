package threads;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory of LogWriter's single log thread: a daemon thread named "AlterLog", so pending log
 * writes never keep the process alive. The int is the case of the merged factory the caller names
 * (1 = the log thread, the only one used).
 */
public final class ToggleFactory implements ThreadFactory {
    private final int kind;

    public ToggleFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, kind == 1 ? "AlterLog" : "Alter");
        thread.setDaemon(true);
        return thread;
    }
}
