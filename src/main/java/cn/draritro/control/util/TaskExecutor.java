/*
 * Keeps one shared executor with two ways to run work. execute hands a task straight to a cached
 * thread pool, where tasks may run concurrently. executeQueued adds it to TaskQueue, which runs
 * tasks strictly one after another through QueueDrainTask on that same pool.
 */
package cn.draritro.control.util;

import cn.draritro.commonsdk.util.Logger;

import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务执行器 - 单例模式，管理后台任务队列和执行
 */
public class TaskExecutor {

    private static TaskExecutor instance;
    private ExecutorService executor;
    private Timer timer;
    private TaskQueue taskQueue;

    public TaskExecutor() {
        executor = Executors.newCachedThreadPool();
        timer = new Timer();
        taskQueue = new TaskQueue();
    }

    /**
     * 获取单例实例
     */
    public static synchronized TaskExecutor getInstance() {
        // Synchronized so that concurrent first calls create only one instance.
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    /**
     * 执行异步任务
     */
    public void execute(Runnable task) {
        if (task != null) {
            executor.execute(task);
        }
    }

    /**
     * 排队执行：任务按加入的顺序一个接一个地运行
     */
    public void executeQueued(Runnable task) {
        if (task != null) {
            // This goes through the overridden add, so enqueue decides whether a drain must start.
            taskQueue.add(task);
        }
    }

    /**
     * 内部任务队列类
     */
    class TaskQueue extends ConcurrentLinkedQueue {
        private TaskQueue() {
        }

        public boolean enqueue(Runnable runnable) {
            super.add(runnable);
            Logger.d("网络任务队列的个数--> " + this.size());
            // Only the task that finds the queue empty starts a drain; later ones wait their turn.
            if (this.size() == 1) {
                // The drain runs this task itself and then picks up any others queued behind it.
                executor.execute(new QueueDrainTask(this, runnable));
            }

            return true;
        }

        @Override
        public boolean add(Object item) {
            return this.enqueue((Runnable) item);
        }
    }

}
