// Stand-in for the thread-pool library com.pelvivel.thread (obfuscated, not served): task priorities; a smaller value runs first.
package com.pelvivel.thread;

public enum ThreadPriority {
    IMMEDIATE(0), HIGH(1), NORMAL(2), LOW(3);

    private final int priorityValue;

    ThreadPriority(int priorityValue) {
        this.priorityValue = priorityValue;
    }

    public int getPriorityValue() {
        return priorityValue;
    }
}
