package support;

import app.browse.LogWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * Appends one log line, stamped with LogWriter.timestampFormat, to alter.log under the log folder.
 * Runs on LogWriter.executor, so lines land in the order they were logged. The int is the case of
 * the merged task the callers name (1 = append a line, the only one they use).
 */
public final class FileLogTask implements Runnable {
    private final File logDir;
    private final int kind;
    private final String line;

    public FileLogTask(File logDir, int kind, String line) {
        this.logDir = logDir;
        this.kind = kind;
        this.line = line;
    }

    @Override
    public void run() {
        if (kind != 1) return;
        String stamp;
        synchronized (LogWriter.timestampFormat) {
            stamp = LogWriter.timestampFormat.format(new Date());
        }
        // A failed write is dropped: the line already went to logcat.
        try (FileWriter out = new FileWriter(new File(logDir, "alter.log"), true)) {
            out.write(stamp + "  " + line + "\n");
        } catch (IOException ignored) {
        }
    }
}
