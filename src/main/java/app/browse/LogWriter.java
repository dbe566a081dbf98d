package app.browse;

import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import support.FileLogTask;

import threads.ToggleFactory;

/**
 * Writes events to logcat and, once a log file is set, hands them to a
 * FileLogTask on a single background thread.
 */
public abstract class LogWriter {
    /**
     * A single worker thread keeps file writes in the order log was called.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new ToggleFactory(1));
    /**
     * Volatile so a file set on one thread is seen by loggers on others; while null, events go to
     * logcat only.
     */
    public static volatile File logFile;
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    public static void log(String event, String detail) {
        Intrinsics.checkNotNullParameter(detail, "detail");
        // An empty detail leaves the event alone; otherwise it is joined with two spaces.
        if (detail.length() != 0) {
            event = event + "  " + detail;
        }
        Log.i("AlterLog", event);
        File file = logFile;
        if (file != null) {
            executor.execute(new FileLogTask(file, 1, event));
        }
    }
}
