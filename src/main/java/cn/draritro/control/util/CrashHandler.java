package cn.draritro.control.util;

import android.content.Context;

import cn.draritro.control.net.OrderManager;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Reports an uncaught exception's stack trace to the server's error log (OrderManager.reportError),
 * then hands the exception on to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler instance = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        final String data = trace.toString();
        // The report goes out on its own thread (the crashing one may be the main thread), waited
        // for at most 5 seconds.
        Thread report = new Thread(new Runnable() {
            @Override
            public void run() {
                OrderManager.getInstance(context).reportError(data);
            }
        });
        report.start();
        try {
            report.join(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
