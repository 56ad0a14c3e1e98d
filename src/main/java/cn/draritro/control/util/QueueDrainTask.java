/*
 * Runs queued tasks one at a time on a single pool thread until their TaskQueue is empty.
 */
package cn.draritro.control.util;

import cn.draritro.commonsdk.util.Logger;

class QueueDrainTask implements Runnable {

    final TaskExecutor.TaskQueue queue;
    final Runnable task;

    QueueDrainTask(TaskExecutor.TaskQueue queue, Runnable task) {
        this.queue = queue;
        this.task = task;
    }

    @Override
    public void run() {
        this.task.run();
        // Each task is polled only after it finishes, so the queue stays non-empty while it runs
        // and enqueue starts no second drain.
        this.queue.poll();
        Logger.d("网络任务队列的个数--> " + this.queue.size());
        while (true) {
            Runnable next = (Runnable) this.queue.peek();
            if (next == null) {
                return;
            }
            next.run();
            this.queue.poll();
            Logger.d("网络任务队列的个数--> " + this.queue.size());
        }
    }
}
