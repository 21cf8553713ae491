/*
 * Adapts TaskListener page events to an async Callback, forwarding completion and failure with its
 * reason.
 */
package com.drarovan.flt.document.core.master.device;

class DeviceTaskListener implements TaskListener {
  DeviceTaskListener(final Page device, final com.drarovan.base.async.Callback task) {
    this.device = device;
    this.task = task;
  }
  
  @Override
  public void taskCompleted(final Page device) {
    task.taskCompleted();
  }
  
  @Override
  public void taskCancelled(final Page device) {
    // Cancellation is not passed on to the callback; it throws IllegalStateException instead.
    throw new IllegalStateException();
  }
  
  @Override
  public void taskFailed(final Page device, final String reason) {
    task.taskFailed(reason);
  }

  final Page device;
  final com.drarovan.base.async.Callback task;
}
