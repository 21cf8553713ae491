/*
 * Gradient paint resource whose color stops are forwarded to the command sink. dispose releases
 * the resource through release.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.Gradient;
import com.drarovan.graphics.PaintTarget;

import unnamed.Color;
import unnamed.PaintData;

class PaintCommand extends AbstractRenderCommand implements PaintTarget, Gradient {
    public PaintCommand(RenderCommandContext context) {
        super(context);
    }

    @Override
    public void addColorStop(double stop, Color color) {
        // Passes the command object itself, not its ID as the mesh builder calls do.
        getCommandSink().addGradientPatternColorStop(this, stop, color);
    }

    @Override
    public void setPaintData(PaintData data) {

    }

    @Override
    public void dispose() {
        release();
    }
}
