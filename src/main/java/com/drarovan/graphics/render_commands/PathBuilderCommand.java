/*
 * Builds a mesh pattern by forwarding each patch and path call, tagged with this command's ID, to
 * the command sink. It keeps no state and checks no call order, so calls such as beginPatch,
 * moveTo, lineTo and endPatch are emitted exactly as and when they are made.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.MeshPatternBuilder;

import unnamed.Color;

class PathBuilderCommand extends AbstractRenderCommand implements MeshPatternBuilder {
    protected PathBuilderCommand(RenderCommandContext context) {
        super(context);
    }

    @Override
    public void beginPatch() {
        getCommandSink().meshPatternBeginPatch(getId());
    }

    @Override
    public void endPatch() {
        getCommandSink().meshPatternEndPatch(getId());
    }

    @Override
    public void moveTo(double x, double y) {
        getCommandSink().meshPatternMoveTo(getId(), x, y);
    }

    @Override
    public void lineTo(double x, double y) {
        getCommandSink().meshPatternLineTo(getId(), x, y);
    }

    @Override
    public void curveTo(double handleX1, double handleY1, double handleX2, double handleY2, double x3, double y3) {
        // The two handle points and the end point are forwarded unchanged, in the same order.
        getCommandSink().meshPatternCurveTo(getId(), handleX1, handleY1, handleX2, handleY2, x3, y3);
    }

    @Override
    public void setCornerColor(int cornerNumber, Color color) {
        getCommandSink().meshPatternSetCornerColor(getId(), cornerNumber, color);
    }
}
