/*
 * Posts runnables to a Handler on the creating thread's looper, while still letting them be
 * removed by the original Runnable. Each post adds a TaskNode to a doubly linked list anchored at
 * head. The Handler only gets the node's TaskRunnable, which refers to the runnable and the node
 * weakly. The list's strong links keep both alive until the task runs or removeCallbacks unlinks
 * it, and every list change goes through one shared ReentrantLock.
 */
package cn.fenrator.dcb.widget.banner;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 用链表强引用任务，Handler 中只保存弱引用包装，可按原始 Runnable 移除任务
 */
public class SerialHandler {
    /**
     * Every node shares this lock, so head and any node lock the same object; reentrancy lets
     * findAndRemove call remove while already holding it.
     */
    private Lock lock = new ReentrantLock();

    /**
     * 链表的表头
     */
    @VisibleForTesting
    final TaskNode head = new TaskNode(lock, null);
    private final CallbackHandler handler = new CallbackHandler();

    /**
     * 加入链表，返回包装后的任务
     */
    private TaskRunnable wrap(@NonNull Runnable runnable) {
        Objects.requireNonNull(runnable, "Runnable can't be null");
        TaskNode node = new TaskNode(lock, runnable);
        //加入头节点
        head.insertAfter(node);

        return node.wrapper;
    }

    public final boolean post(@NonNull Runnable runnable) {
        return this.handler.post(wrap(runnable));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return this.handler.postDelayed(wrap(r), delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        // Matches by identity and unlinks only the newest match, so a runnable posted twice needs
        // two calls to drop both posts.
        TaskRunnable taskRunnable = this.head.findAndRemove(r);
        if (taskRunnable != null) {
            handler.removeCallbacks(taskRunnable);
        }
    }

    static class TaskNode {
        @NonNull
        final Runnable runnable;
        @Nullable
        TaskNode next;
        @Nullable
        TaskNode prev;
        @NonNull
        Lock lock;
        @NonNull
        final TaskRunnable wrapper;

        public TaskNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            this.wrapper = new TaskRunnable(new WeakReference<>(runnable), new WeakReference<>(this));
        }

        public void insertAfter(@NonNull TaskNode node) {
            this.lock.lock();
            try {
                if (this.prev != null) {
                    this.prev.next = node;
                }
                node.prev = this.prev;
                this.prev = node;
                node.next = this;
            } finally {
                this.lock.unlock();
            }
        }

        /**
         * Unlinks this node; for example, removing B from A, B, head leaves head.prev = A and
         * A.next = head. Its own links are then cleared, so calling it again changes nothing.
         */
        public TaskRunnable remove() {
            this.lock.lock();
            try {
                if (this.next != null) {
                    this.next.prev = this.prev;
                }
                if (this.prev != null) {
                    this.prev.next = this.next;
                }
                this.next = null;
                this.prev = null;
            } finally {
                this.lock.unlock();
            }
            return this.wrapper;
        }

        @Nullable
        public TaskRunnable findAndRemove(Runnable r) {
            this.lock.lock();
            try {
                TaskNode node = this.prev;
                while (node != null) {
                    if (node.runnable == r) {
                        return node.remove();
                    }

                    node = node.prev;
                }
                return null;
            } finally {
                this.lock.unlock();
            }
        }
    }


    static class TaskRunnable implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<TaskNode> nodeRef;

        TaskRunnable(WeakReference<Runnable> runnableRef, WeakReference<TaskNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            Runnable runnable = runnableRef.get();
            TaskNode node = nodeRef.get();
            // The node is unlinked before the runnable runs, so removeCallbacks from inside the
            // runnable finds nothing, and a re-post from inside it gets a fresh node.
            if (node != null) {
                node.remove();
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    private static class CallbackHandler extends Handler {
        private final WeakReference<Handler.Callback> callbackRef = null;

        CallbackHandler() {
            // The no-argument Handler constructor uses the calling thread's looper, so
            // SerialHandler must be created on a thread that has one.
            super();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (callbackRef == null) {
                return;
            }
            Handler.Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(msg);
        }
    }
}
