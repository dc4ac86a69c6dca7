package cn.fenrator.thirdparty.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread: network loads, common background work, and database writes one at a time.
 */
public class Dispatcher {
    private static final ExecutorService HTTP = Executors.newCachedThreadPool();
    private static final ExecutorService COMMON = Executors.newCachedThreadPool();
    private static final ExecutorService DB = Executors.newSingleThreadExecutor();

    public static void runOnHttpThread(Runnable runnable) {
        HTTP.execute(runnable);
    }

    public static void runOnCommonThread(Runnable runnable) {
        COMMON.execute(runnable);
    }

    public static void runOnDBSingleThread(Runnable runnable) {
        DB.execute(runnable);
    }
}
