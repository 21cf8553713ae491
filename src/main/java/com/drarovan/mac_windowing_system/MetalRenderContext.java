package com.drarovan.mac_windowing_system;

import unnamed.RenderContext;

/**
 * The renderer state of a frame with Metal scheduling: the command buffer of the frame and the scale of its drawable.
 */
final class MetalRenderContext implements RenderContext {
    /**
     * This is a native handle kept as a plain long; nothing here retains or releases it.
     */
    private final long commandBuffer;
    private final double renderTarget;

    MetalRenderContext(final long commandBuffer, final double renderTarget) {
        this.commandBuffer = commandBuffer;
        this.renderTarget = renderTarget;
    }

    long getCommandBuffer() {
        return commandBuffer;
    }

    /**
     * The scale factor of the drawable the frame renders to.
     */
    double getRenderTarget() {
        return renderTarget;
    }
}
