/*
 * FutureTask that carries a ThreadPriority for ordering against other PriorityTask objects and
 * tells ThreadManager when it finishes. compareTo subtracts priority values. done unwraps the
 * outcome and rethrows an execution failure as RuntimeException; it reports the task id in every
 * case, and that id stays -1 unless setTaskId received a non-negative value.
 */
package com.pelvivel.thread.g;

import com.pelvivel.thread.ThreadManager;
import com.pelvivel.thread.ThreadPriority;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class PriorityFutureTask<T> extends FutureTask<T> implements PriorityTask {
    private ThreadPriority priority;
    private int taskId = -1;

    public PriorityFutureTask(Runnable runnable, T result, ThreadPriority priority) {
        super(runnable, result);
        this.priority = priority;
    }

    @Override
    public ThreadPriority getPriority() {
        return priority;
    }

    /**
     * @return 正数 比传进来的大，负数 比传进来的小，0一样大
     */
    @Override
    public int compareTo(PriorityTask o) {
        if (o == null)
            return 1;
        // Example: priority values 5 and 2 give 3, so this task compares as larger; a null
        // argument always compares as smaller.
        return getPriority().getPriorityValue() - o.getPriority().getPriorityValue();
    }

    public void setPriority(ThreadPriority priority) {
        this.priority = priority;
    }

    public void setTaskId(int taskId) {
        // A negative id is ignored and the previous id is kept.
        if (taskId >= 0) this.taskId = taskId;
    }

    @Override
    protected void done() {
        // get() returns at once because done runs after completion; cancellation and interruption
        // are swallowed, and the finally block reports the id even when the wrapped failure is
        // rethrown.
        try {
            get();
        } catch (InterruptedException e) {
        } catch (CancellationException e) {
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occurred while executing MJFutureTask", e.getCause());
        } finally {
            ThreadManager.getInstance().onTaskDone(taskId);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof PriorityTask && ((PriorityTask) obj).getPriority() == getPriority() && super.equals(obj);
    }
}
