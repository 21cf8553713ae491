/*
 * A top-level window handle that never appears on screen, as returned by
 * Display.createInvisibleWindow. It reports itself hidden, at the origin with zero size and window
 * id 0. It ignores state changes and throws on drag, draw and region calls.
 */
package com.drarovan.windowing_system;

import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.ParameterCopy2;

import unnamed.Color;
import unnamed.DragData;

class InvisibleWindowHandle  implements TopLevelWindowHandle {
    private final Display display;

    public InvisibleWindowHandle(final Display display) {
        this.display = display;
    }

    /**
     * There is nothing to release, so closing does nothing.
     */
    @Override
    public void close() {

    }

    @Override
    public Display getDisplay() {
        return display;
    }

    @Override
    public boolean isVisible() {
        // Always reports hidden, whatever setVisible was given.
        return false;
    }

    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public DisplayAttachment getAttachment() {
        // Has no attachment, so callers get null.
        return null;
    }

    @Override
    public int getX() {
        return 0;
    }

    @Override
    public int getY() {
        return 0;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public long getWindowId() {
        return 0;
    }

    @Override
    public void setPosition(double x, double y) {

    }

    @Override
    public void setCursorAt(CursorShape cursor, int x, int y) {

    }

    @Override
    public Canvas createRenderTarget(final ParameterCopy2 parameterCopy) {
        // No render target is created, so callers receive null and must handle it.
        return null;
    }

    @Override
    public void startDragSession(final DropListener listener, final DragData dragData, final boolean allowsCopy, final int dragOperations) {
        // Unlike the setters, which are ignored, drag, draw and region calls throw
        // IllegalStateException, so callers must not route them to this handle.
        throw new IllegalStateException();
    }

    @Override
    public void drawCanvas(final int seqNumber, final WindowCanvas canvas, final int partialX, final int partialY) {
        throw new IllegalStateException();
    }

    @Override
    public void setRegion(final int seqNumber, final boolean clear, final int partialX, final int partialY) {
        throw new IllegalStateException();
    }

    @Override
    public void setBackgroundColor(final Color color) {

    }
}
