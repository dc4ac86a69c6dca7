// Stand-in for the thread-pool library com.pelvivel.thread (obfuscated, not served): keeps the ids of running tasks
// and drops each one when its task reports done.
package com.pelvivel.thread;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();
    private final Set<Integer> running = Collections.synchronizedSet(new HashSet<Integer>());

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public void onTaskStart(int taskId) {
        if (taskId >= 0) running.add(taskId);
    }

    public void onTaskDone(int taskId) {
        running.remove(taskId);
    }

    public boolean isRunning(int taskId) {
        return running.contains(taskId);
    }
}
