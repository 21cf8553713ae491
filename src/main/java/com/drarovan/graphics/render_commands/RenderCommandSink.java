/*
 * Defines where filled RenderCommandWriters and resource and listener registrations go. flushFrame
 * does nothing by default, and runInline runs the task at once on the calling thread.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.async.Callback;

import unnamed.Cache;

public interface RenderCommandSink
{
    RenderCommandSink2 getRenderTarget();

    Cache getCache();

    void registerResource2(int resourceId, Object resourceAsObject);

    void registerAsyncListener2(int listenerId, Callback callback);

    void executeCommands(RenderCommandWriter commands);

    default void flushFrame() {
    }

    default void runInline(final Runnable runnable) {
        runnable.run();
    }

}
