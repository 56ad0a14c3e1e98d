/*
 * Queues four tasks on TaskExecutor's shared instance and checks that each ran once, in the order
 * it was submitted. Tasks 1 to 3 sleep 100 ms before they record, so an executor that ran them
 * side by side would let task 4 record first. The latch that task 4 releases bounds the whole wait
 * at 5 s.
 */
package cn.draritro.control.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The queue that charges go through: one task after another, each once. */
@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {

    @Test
    public void queuedTasksRunOnceInOrder() throws Exception {
        final List<Integer> ran = new ArrayList<>();
        final CountDownLatch last = new CountDownLatch(1);
        for (int i = 1; i <= 4; i++) {
            final int n = i;
            TaskExecutor.getInstance().executeQueued(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(n < 4 ? 100 : 0);
                    } catch (InterruptedException e) {
                        return;
                    }
                    // The list is locked because the tasks add to it on executor threads while the
                    // test thread reads it.
                    synchronized (ran) {
                        ran.add(n);
                    }
                    if (n == 4) {
                        last.countDown();
                    }
                }
            });
        }
        assertTrue(last.await(5, TimeUnit.SECONDS));
        synchronized (ran) {
            assertEquals(Arrays.asList(1, 2, 3, 4), ran);
        }
    }
}
