/*
 * Accepts render commands and registrations and discards them, while still reporting the render
 * target it was built with and holding its own cache.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.async.Callback;
import com.drarovan.base.platform.CacheLabel;

import unnamed.BoundedCache;
import unnamed.Cache;

public class NullRenderCommandSink implements RenderCommandSink
{
    public NullRenderCommandSink(final RenderCommandSink2 target) {
        this.target = target;
    }

    @Override
    public RenderCommandSink2 getRenderTarget() {
        return target;
    }

    public Cache getCache() {
        return cache;
    }

    @Override
    public void registerResource2(final int id, final Object resource_) {
    }

    @Override
    public void registerAsyncListener2(final int id, final Callback listener_) {
    }

    /**
     * Commands are dropped without reading the writer or releasing its buffer.
     */
    @Override
    public void executeCommands(final RenderCommandWriter commands) {
    }

    /**
     * Each instance owns a separate cache, labelled differently from the native executor's cache.
     */
    private final Cache cache = new BoundedCache(new CacheLabel("Render Commands", 4), 1 << 18, 2.0);
    private final RenderCommandSink2 target;
}
