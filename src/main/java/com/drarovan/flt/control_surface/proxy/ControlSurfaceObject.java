package com.drarovan.flt.control_surface.proxy;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import unnamed.Host;
import unnamed.Log;
import unnamed.ObservedValue;
import unnamed.Preconditions;
import unnamed.ProxyOwner;

/**
 * Base of the objects a controller extension works with: each has a parent (the root has the
 * extension's host), a path below it and a target, the program object it follows. Work on program
 * objects runs on the document thread (the thread that made the root), callbacks to the extension
 * go through the host's queue.
 */
public abstract class ControlSurfaceObject implements ProxyOwner {
  private static final Log log = Log.get("controllers");

  private final ControlSurfaceObject mParent;
  private final ProxyOwner mOwner;
  private final Thread mDocumentThread;
  private final String mPath;
  private final Queue<Runnable> mPendingTasks;
  private final Set<String> mDeprecationsReported;
  private Object mTarget;
  private final ObservedValue<Object> mTargetValue = new ObservedValue<>(null);

  /**
   * The root object of an extension: the thread that makes it is the document thread. Without an
   * owner the root queues the callbacks itself (it must then override queueCallback).
   */
  protected ControlSurfaceObject(ProxyOwner owner, String path) {
    this.mParent = null;
    // Every child copies this owner, so all callbacks queued anywhere in the tree end at the same
    // owner.
    this.mOwner = owner != null ? owner : this;
    this.mDocumentThread = Thread.currentThread();
    this.mPath = path;
    // Only the root makes the pending-task queue and the deprecation set; every child shares them.
    this.mPendingTasks = new ArrayDeque<>();
    this.mDeprecationsReported = new HashSet<>();
  }

  protected ControlSurfaceObject(ControlSurfaceObject parent, String name) {
    this.mParent = parent;
    this.mOwner = parent.mOwner;
    this.mDocumentThread = parent.mDocumentThread;
    // For example, root path "X" and child name "CursorDevice" give "X/CursorDevice".
    this.mPath = parent.mPath + "/" + name;
    this.mPendingTasks = parent.mPendingTasks;
    this.mDeprecationsReported = parent.mDeprecationsReported;
  }

  public ControlSurfaceObject getParent() {
    return this.mParent;
  }

  public String getPath() {
    return this.mPath;
  }

  public boolean check(boolean condition) {
    return Preconditions.check(condition);
  }

  public boolean isDocumentThread() {
    return Thread.currentThread() == this.mDocumentThread;
  }

  /**
   * The extension runs on the program's event thread, which is also the document thread.
   */
  public boolean isControlSurfaceThread() {
    return Thread.currentThread() == this.mDocumentThread;
  }

  /**
   * Runs the task on the document thread: now when called there, else when the document thread
   * next runs the pending tasks.
   */
  public void exec(Runnable task) {
    if (this.isDocumentThread()) {
      task.run();
    } else {
      // The queue is shared by the whole tree and filled from other threads, so every access holds
      // its lock.
      synchronized (this.mPendingTasks) {
        this.mPendingTasks.add(task);
      }
    }
  }

  /**
   * Runs the tasks that other threads handed to exec; called on the document thread.
   */
  public void runPendingTasks() {
    assert this.check(this.isDocumentThread());
    while (true) {
      Runnable task;
      // Only the poll holds the lock and the task runs outside it. A task handed to exec by
      // another thread meanwhile is still picked up by this loop.
      synchronized (this.mPendingTasks) {
        task = this.mPendingTasks.poll();
      }
      if (task == null) {
        return;
      }
      task.run();
    }
  }

  public void runAtEndOfEvent(Runnable task) {
    Host.getInstance().runAtEndOfCurrentEvent(task);
  }

  /**
   * Reports once per extension that a deprecated API call was used, with the API version that
   * deprecated it and what to use instead.
   */
  public void deprecated(int major, int minor, String advice) {
    // The message is the key, not the call site, so calls with the same version and advice report
    // once. For example, (1, 2, "x") gives "Deprecated since API 1.2: x".
    String message = "Deprecated since API " + major + "." + minor + ": " + advice;
    synchronized (this.mDeprecationsReported) {
      if (!this.mDeprecationsReported.add(message)) {
        return;
      }
    }
    // Logged outside the lock; since the set is shared by the tree, each message appears once per
    // extension.
    log.warn(this.mPath + ": " + message);
  }

  @Override
  public void queueCallback(Runnable callback) {
    this.mOwner.queueCallback(callback);
  }

  // The target: the program object this proxy follows

  public Class getTargetType() {
    return Object.class;
  }

  public Object getTarget() {
    return this.mTarget;
  }

  /**
   * The target as a value whose listeners are told when it changes.
   */
  public ObservedValue<Object> getTargetValue() {
    return this.mTargetValue;
  }

  /**
   * Disconnects from the old target, connects to the new one, then runs targetChanged and tells
   * the target value's listeners.
   */
  public void setTarget(Object target) {
    assert this.check(this.isDocumentThread());
    assert this.check(target == null || this.getTargetType().isInstance(target));
    // Setting the same target again does nothing: no disconnect, no targetChanged and no listener
    // call.
    if (target == this.mTarget) {
      return;
    }
    if (this.mTarget != null) {
      this.disconnectFromTarget(this.mTarget);
    }
    // Set before connectToTarget and targetChanged, so both see the new target through getTarget.
    this.mTarget = target;
    if (target != null) {
      this.connectToTarget(target);
    }
    this.targetChanged();
    this.mTargetValue.setValue(target);
  }

  protected void targetChanged() {
  }

  protected void connectToTarget(Object target) {
  }

  protected void disconnectFromTarget(Object target) {
  }
}
