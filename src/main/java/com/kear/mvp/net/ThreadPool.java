package com.kear.mvp.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络请求线程池。BaseModel runs every request here.
 */
public class ThreadPool {

    private static final int POOL_SIZE = 5;

    private static final AtomicInteger threadCount = new AtomicInteger();

    private static ExecutorService executor = newExecutor();

    private static ExecutorService newExecutor() {
        return Executors.newFixedThreadPool(POOL_SIZE, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "kear-request-" + threadCount.incrementAndGet());
                // Request threads must not keep the process alive.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static synchronized void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * 重启线程池: requests still queued or running in the old pool are interrupted and dropped.
     */
    public static synchronized void restart() {
        executor.shutdownNow();
        executor = newExecutor();
    }
}
