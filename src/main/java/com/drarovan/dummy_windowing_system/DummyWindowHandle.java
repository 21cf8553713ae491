// Part of the headless stand-in for the screen (see DummyWindowingSystem): what is painted goes to the renderer only.
package com.drarovan.dummy_windowing_system;

import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.ParameterCopy2;
import com.drarovan.graphics.SurfaceInfo;
import com.drarovan.graphics.WindowSurface;
import com.drarovan.windowing_system.CursorShape;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DisplayAttachment;
import com.drarovan.windowing_system.DropListener;
import com.drarovan.windowing_system.ScreenInfo;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.WindowCanvas;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

import unnamed.Color;
import unnamed.DragData;
import unnamed.WindowEvent;
import unnamed.WindowResizedEvent;

/**
 * A top-level window of the headless display: position, size, visibility, cursor and background colour are kept in memory.
 */
public abstract class DummyWindowHandle implements TopLevelWindowHandle {
    /**
     * Shared by all displays and atomic, so ids start at 1, are never reused and differ across
     * threads.
     */
    private static final AtomicLong nextWindowId = new AtomicLong(1);

    private final DummyDisplay display;
    private final long windowId = nextWindowId.getAndIncrement();
    private int x;
    private int y;
    private int width;
    private int height;
    private boolean visible;
    private boolean closed;
    private CursorShape cursor;
    private Color backgroundColor;
    private WindowSurface surface;
    /** A resize event posted for the window, as a backend posts one when the user resizes it, gives the window that size. */
    private final Consumer<WindowEvent> resizeListener = event -> {
        if (event instanceof WindowResizedEvent) {
            setSize(((WindowResizedEvent) event).getWidth(), ((WindowResizedEvent) event).getHeight());
        }
    };

    protected DummyWindowHandle(final DummyDisplay display, final int x, final int y, final int width, final int height) {
        this.display = display;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // The listener is registered as soon as the window is made; close() removes it again.
        WindowEvent.addListener(this, resizeListener);
    }

    @Override
    public void close() {
        // Calls after the first do nothing.
        if (closed) {
            return;
        }
        // The window is hidden while it is still open, so onHidden runs if the window was visible.
        setVisible(false);
        closed = true;
        WindowEvent.removeListener(this, resizeListener);
        // The display's window list is copy-on-write, so this removal is fine while the display is
        // walking that list in close().
        display.removeWindow(this);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public Display getDisplay() {
        return display;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(final boolean visible) {
        final boolean wasVisible = this.visible;
        // A closed window never becomes visible again.
        this.visible = visible && !closed;
        // onHidden runs only when a visible window becomes hidden, not on repeated hides.
        if (wasVisible && !this.visible) {
            onHidden();
        }
        if (this.visible) {
            // Every setVisible(true) asks for a repaint, even when the window is already visible.
            display.requestRepaint();
        }
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public long getWindowId() {
        return windowId;
    }

    @Override
    public void setPosition(final double x, final double y) {
        // Rounded half up; for example, 2.5 gives 3 and -2.5 gives -2.
        this.x = (int) Math.round(x);
        this.y = (int) Math.round(y);
    }

    /**
     * Sets position and size at once.
     */
    public void setBounds(final int x, final int y, final int width, final int height) {
        this.x = x;
        this.y = y;
        // setSize may be overridden, so the subclasses' size limits apply here as well.
        setSize(width, height);
    }

    protected void setSize(final int width, final int height) {
        // Negative sizes become 0.
        this.width = Math.max(0, width);
        this.height = Math.max(0, height);
        if (visible) {
            display.requestRepaint();
        }
    }

    @Override
    public void setCursorAt(final CursorShape cursor, final int x, final int y) {
        this.cursor = cursor;
    }

    public CursorShape getCursor() {
        return cursor;
    }

    /**
     * Returns the screen that holds the centre of this window, or the nearest one.
     */
    @Override
    public ScreenInfo getOwnerScreen() {
        // The centre is computed in doubles; for example, x 0 and width 101 give 50.5.
        return display.findNearestScreen(x + width / 2.0, y + height / 2.0);
    }

    @Override
    public DisplayAttachment getAttachment() {
        // The attachment follows the owner screen, so it is looked up again on each call.
        return getOwnerScreen().getAttachment();
    }

    /**
     * A canvas on the window's surface; what is drawn on it goes out with the paint event's frame.
     */
    @Override
    public Canvas createRenderTarget(final ParameterCopy2 parameterCopy) {
        // The parameters are ignored; every render target is a canvas on the same surface.
        return getSurface().getCanvas();
    }

    /**
     * The window's one surface, an off-screen image of the display's renderer: made at the first call and kept at the window's
     * size.
     */
    public WindowSurface getSurface() {
        if (surface == null) {
            // The size info reads the window's fields on each call, not values copied now, so the
            // surface can follow later resizes.
            surface = display.getRenderer().createImageSurface(new SurfaceInfo() {
                @Override
                public int width() {
                    return width;
                }

                @Override
                public int height() {
                    return height;
                }
            });
        }
        // Called on every access, so a size change since the last call reaches the surface before
        // anything is drawn.
        surface.updateSize();
        return surface;
    }

    @Override
    public void startDragSession(final DropListener dropTarget, final DragData dragData, final boolean isMirrored, final int operations) {
        // Without a screen there is no place to drop on, so the session ends at once without a drop.
    }

    @Override
    public void drawCanvas(final int layer, final WindowCanvas canvas, final int x, final int y) {
        // Nothing is drawn.
    }

    @Override
    public void setRegion(final int layer, final boolean isException, final int x, final int y) {
        // Nothing is drawn, so no region is kept.
    }

    @Override
    public void setBackgroundColor(final Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }
}
