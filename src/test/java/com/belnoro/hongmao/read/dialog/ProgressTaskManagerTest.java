/*
 * Checks that ProgressTaskManager runs queued ProgressTasks one after another, in the order
 * queued, on a single thread other than the caller's, and that after onDestroy() getInstance()
 * returns a new manager that still runs work. Each task logs its name and thread and counts down a
 * latch the test waits on for at most five seconds.
 */
package com.belnoro.hongmao.read.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressTaskManagerTest {

    private static ProgressTask task(List<String> log, String name, CountDownLatch done) {
        return new ProgressTask() {
            @Override
            public void doRun() {
                log.add(name + "@" + Thread.currentThread().getName());
                done.countDown();
            }
        };
    }

    @Test
    public void runsQueuedTasksInOrderOnItsWorkerAndAgainAfterDestroy() throws Exception {
        ProgressTaskManager manager = ProgressTaskManager.getInstance();
        Thread.sleep(100);
        // The worker thread appends while the test thread reads, so the log must tolerate access
        // from both threads.
        List<String> log = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(3);
        manager.addQueueTask(task(log, "a", done));
        manager.addQueueTask(task(log, "b", done));
        manager.addQueueTask(task(log, "c", done));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The worker's name is taken from the first entry, and every entry must carry that same
        // name.
        String worker = log.get(0).split("@")[1];
        assertEquals(List.of("a@" + worker, "b@" + worker, "c@" + worker), log);
        assertTrue(!worker.equals(Thread.currentThread().getName()));

        manager.onDestroy();
        ProgressTaskManager next = ProgressTaskManager.getInstance();
        assertNotSame(manager, next);
        Thread.sleep(100);
        CountDownLatch again = new CountDownLatch(1);
        next.addQueueTask(task(log, "d", again));
        assertTrue(again.await(5, TimeUnit.SECONDS));
    }
}
