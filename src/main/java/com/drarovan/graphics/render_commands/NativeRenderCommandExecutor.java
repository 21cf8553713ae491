/*
 * Wraps a native executor handle obtained from a NativeRenderCommandFactory. It forwards resource
 * registrations, listener registrations, command buffers and frame ends to static native methods
 * keyed by that handle. executeCommands gives the native side the raw address, length and command
 * count of a writer's NativeBuffer, then releases the buffer. release frees the handle once and
 * sets it to zero.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.async.Callback;
import com.drarovan.base.platform.CacheLabel;

import unnamed.BoundedCache;
import unnamed.Cache;
import unnamed.NativeBuffer;
import unnamed.Releasable;

public class NativeRenderCommandExecutor implements Releasable, RenderCommandSink
{

    /**
     * The handle comes from the factory. The field initializer setting it to 0 runs before this
     * body, so it is overwritten here.
     */
    public NativeRenderCommandExecutor(final NativeRenderCommandFactory backend) {
        this.backend = backend;
        this.nativeHandle = backend.createNativeRenderCommandExecutor();
    }

    @Override
    public void release() {
        // Zeroing the handle after deletion makes a second release do nothing, and a handle that
        // was never positive is never deleted.
        if (nativeHandle > 0) {
            deleteNativeRenderCommandExecutor(nativeHandle);
            nativeHandle = 0;
        }
    }

    public NativeRenderCommandFactory getBackend() {
        return backend;
    }

    public Cache getCache() {
        return cache;
    }

    /**
     * Every registered resource must implement NativeHandleHolder; any other object makes this
     * cast throw ClassCastException.
     */
    protected long toNativeHandle(Object resource_) {
        return ((NativeHandleHolder)resource_).getNativeHandle();
    }

    private static native void deleteNativeRenderCommandExecutor(long nativeHandle);

    @Override
    public void registerResource2(final int id, final Object resource_) {
        registerResource(nativeHandle, id, toNativeHandle(resource_));
    }

    private static native void registerResource(long nativeHandle, int id, long handleToNativeResource);

    @Override
    public void registerAsyncListener2(
        final int id,
        final Callback callback)
    {
        registerAsyncListener(nativeHandle, id, callback);
    }

    private static native void registerAsyncListener(long nativeHandle, int id, Callback callback);

    @Override
    public void executeCommands(final RenderCommandWriter commands) {
        // The writer's buffer must be a NativeBuffer, and only its memory address and length are
        // passed to native code, not a Java array.
        final NativeBuffer buffer = ((NativeBuffer) commands.getBuffer());
        final long address = buffer.getMemory().getAddress();
        final long size = buffer.getLength();
        final int commandCount = commands.getCommandCount();
        executeRenderCommands(nativeHandle, address, size, commandCount);
        // The buffer is released only after executeRenderCommands has returned with its address.
        commands.releaseBuffer();
    }

    private static native void executeRenderCommands(long nativeHandle, long address, long size, int commandCount);

    @Override
    public void flushFrame() {
        // Runs the interface's default flush step first, then ends the native frame for this
        // handle.
        RenderCommandSink.super.flushFrame();
        endFrame(nativeHandle);
    }

    private static native void endFrame(long nativeHandle);

    private long nativeHandle = 0;
    private final NativeRenderCommandFactory backend;

    @Override
    public RenderCommandSink2 getRenderTarget() {
        return getBackend();
    }

    private final Cache cache = new BoundedCache(new CacheLabel("Native Render Commands", 4), 1 << 18, 2.0);
}
