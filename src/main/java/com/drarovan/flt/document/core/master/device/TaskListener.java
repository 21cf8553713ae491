package com.drarovan.flt.document.core.master.device;

/**
 * Told how a task that runs on a page ended.
 */
interface TaskListener
{
    void taskCompleted(Page device);

    void taskCancelled(Page device);

    /**
     * The reason says why the task on the page failed.
     */
    void taskFailed(Page device, String reason);
}
