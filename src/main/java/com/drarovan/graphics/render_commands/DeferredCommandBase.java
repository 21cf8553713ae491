package com.drarovan.graphics.render_commands;

import unnamed.Checks;

/**
 * Base class for render commands that own a render resource, referenced by an ID and disposed
 * when the command is released.
 */
abstract class DeferredCommandBase {
    /**
     * release() may run only once; getId() after release trips the assertion.
     */
    private boolean released = false;
    private boolean deferred;
    protected final RenderCommandContext context;
    private int id;

    /**
     * Returns the ID of the given instance, usable as a method reference for all derived types.
     */
    public static int idOf(Object base) {
        return ((DeferredCommandBase) base).getId();
    }

    protected DeferredCommandBase(RenderCommandContext context) {
        this.context = context;
        id = context.nextId();
    }

    public RenderCommandContext getContext() {
        return context;
    }

    /**
     * @return ID referencing the associated render resource
     */
    public final int getId() {
        assert Checks.check(!released);
        return id;
    }


    /**
     * Marks this instance as released and, unless deferred, enqueues disposal of the render
     * resource.
     */
    public void release() {
        assert Checks.check(!released);
        released = true;
        // A deferred instance never enqueues disposal, so its resource is left for whoever took it
        // over.
        if (!deferred) {
            context.enqueue(this::destroyNative);
        }
    }

    /**
     * Disposes the render resource; runs on the render thread.
     */
    private void destroyNative() {
        // Disposal runs later on the render thread, after release has returned; id is zeroed once
        // the resource has been disposed.
        assert Checks.holds(isOnRenderThread());
        getCommandSink().disposeResource(id);
        id = 0;
    }

    protected final RenderCommandWriter getCommandSink() {
        // A deferred instance must not write commands through this sink.
        assert Checks.holds(!deferred);
        return context.commandWriter();
    }

    /**
     * Marks this instance as deferred: releasing it no longer disposes the render resource.
     */
    void defer() {
        deferred = true;
    }

    public final boolean isOnRenderThread() {
        return context.isOnRenderThread();
    }
}
