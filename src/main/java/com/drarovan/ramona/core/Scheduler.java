package com.drarovan.ramona.core;

/**
 * Runs tasks of the document later, after the given delay in milliseconds.
 */
public interface Scheduler
{
    /**
     * The delay is in milliseconds. As an int it can be at most about 24.8 days.
     */
    void schedule(Runnable task, int delay);
}
