package com.drarovan.flt.control_surface.proxy;

/**
 * A proxy that must be set up and torn down on the program's event (document) thread, after it is
 * created and before it is dropped.
 */
public interface ObjectThatWantsToInitAndDisposeOnEventThread {
  /**
   * Runs on the event thread after creation, paired with disposeOnEventThread.
   */
  void initOnEventThread();

  void disposeOnEventThread();
}
