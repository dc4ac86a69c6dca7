/*
 * Comparable task contract in which implementers define the ordering over the ThreadPriority each
 * task returns.
 */
package com.pelvivel.thread.g;

import com.pelvivel.thread.ThreadPriority;

public interface PriorityTask extends Comparable<PriorityTask> {

    ThreadPriority getPriority();
}
