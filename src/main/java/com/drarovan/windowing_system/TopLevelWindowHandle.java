package com.drarovan.windowing_system;

import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.ParameterCopy2;
import com.drarovan.graphics.Presentable;

import unnamed.Color;
import unnamed.DragData;

/**
 * Provides methods and operations for rendering content in a top-level window.
 */
public interface TopLevelWindowHandle extends Presentable, WindowHandle {
    /**
     * Starts a drag and drop session.
     *
     * @param dropTarget the target of the drag and drop operation
     * @param dragData the offered drag data
     */
    void startDragSession(DropListener dropTarget, final DragData dragData, boolean isMirrored, int operations);

    /**
     * Draws the specified canvas at the given position.
     *
     * @param canvas the canvas to draw
     * @param x the x-position of the canvas
     * @param y the y-position of the canvas
     */
    void drawCanvas(int layer, WindowCanvas canvas, int x, int y);

    /**
     * Sets the region of the window.
     */
    void setRegion(int layer, boolean isException, int x, int y);

    default int getPriority() {
        // Default priority for top-level windows; implementations may override it.
        return 150;
    }

    void setBackgroundColor(final Color backgroundColor);

    default void onHidden() {
        // do nothing
    }

    DisplayAttachment getAttachment();

    Canvas createRenderTarget(ParameterCopy2 copy);
}
