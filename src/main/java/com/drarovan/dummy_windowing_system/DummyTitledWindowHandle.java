// Part of the headless stand-in for the screen (see DummyWindowingSystem): nothing is drawn.
package com.drarovan.dummy_windowing_system;

import com.drarovan.base.geom.Rect;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowPoint;

import java.io.File;

/**
 * A titled window of the headless display: title, icon, size limits, decorations and the maximized and window states are kept in memory.
 */
public class DummyTitledWindowHandle extends DummyWindowHandle implements TitledWindowHandle {
    private final TitledWindowHandle parent;
    private final boolean customDecorations;
    /**
     * An empty title, not null, until setTitle is called.
     */
    private String title = "";
    private File iconFile;
    private boolean resizable = true;
    private int minWidth;
    private int minHeight;
    private boolean fullscreen;
    private WindowPoint dragOffset;
    /**
     * Left, top, right and bottom insets, then the drag height; all 0 until setDecorations is
     * called.
     */
    private int[] decorations = new int[5];
    private int state;
    private Rect restoredBounds;

    DummyTitledWindowHandle(final DummyDisplay display, final TitledWindowHandle parent, final int x, final int y, final int width, final int height,
                            final boolean customDecorations) {
        super(display, x, y, width, height);
        this.parent = parent;
        this.customDecorations = customDecorations;
    }

    public TitledWindowHandle getParent() {
        return parent;
    }

    @Override
    public void setSize(final int width, final int height, final boolean resizable) {
        // The flag is stored as given; the new size is clamped to the minimum whether or not the
        // window is resizable.
        this.resizable = resizable;
        setSize(width, height);
    }

    /**
     * Sets the size, kept at least as large as the minimum size.
     */
    @Override
    protected void setSize(final int width, final int height) {
        // The base class's setBounds and resize listener call this override too, so every size
        // change keeps the minimum; for example, a minimum of 400x300 turns setSize(200, 500) into
        // 400x500.
        super.setSize(Math.max(width, minWidth), Math.max(height, minHeight));
    }

    @Override
    public void setMinimumSize(final int width, final int height, final boolean fullscreen) {
        minWidth = width;
        minHeight = height;
        this.fullscreen = fullscreen;
        // The current size is applied again, so a larger minimum enlarges the window at once.
        setSize(getWidth(), getHeight());
    }

    @Override
    public void setFrame(final int x, final int y, final int width, final int height, final boolean hasNativeShadow, final boolean titlebar) {
        // The shadow and title bar flags are ignored, and the size still keeps the minimum.
        setBounds(x, y, width, height);
    }

    @Override
    public void setTitle(final String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void setIconFile(final File iconFile) {
        this.iconFile = iconFile;
    }

    @Override
    public void setResizable(final boolean resizable) {
        this.resizable = resizable;
    }

    public boolean isResizable() {
        return resizable;
    }

    @Override
    public void setDragOffset(final WindowPoint position) {
        dragOffset = position;
    }

    /**
     * Fills the owner screen and remembers the bounds for {@link #restore()}.
     */
    @Override
    public void maximize() {
        // Only the first call records bounds; calling again while maximized keeps the first bounds
        // and changes nothing.
        if (restoredBounds == null) {
            restoredBounds = new Rect(getX(), getY(), getWidth(), getHeight());
            // The owner screen is chosen from the window's centre before the window moves; its
            // bounds are cut to whole pixels.
            final Rect screen = getOwnerScreen().getBounds();
            setBounds((int) screen.getX(), (int) screen.getY(), (int) screen.getWidth(), (int) screen.getHeight());
        }
    }

    @Override
    public void restore() {
        // Does nothing unless the window is maximized.
        if (restoredBounds != null) {
            final Rect bounds = restoredBounds;
            restoredBounds = null;
            setBounds((int) bounds.getX(), (int) bounds.getY(), (int) bounds.getWidth(), (int) bounds.getHeight());
        }
    }

    public boolean isMaximized() {
        // Follows maximize and restore only; setState does not change it.
        return restoredBounds != null;
    }

    @Override
    public void setDecorations(final int insetsLeft, final int insetTop, final int insetsRight, final int insetsBottom, final int dragHeight) {
        decorations = new int[] {insetsLeft, insetTop, insetsRight, insetsBottom, dragHeight};
    }

    @Override
    public void setState(final int state) {
        // Stored as given, apart from the maximized bounds.
        this.state = state;
    }

    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        return "DummyTitledWindow[\"" + title + "\" " + getWidth() + "x" + getHeight() + " at " + getX() + "," + getY()
                + (isVisible() ? ", visible" : "") + "]";
    }
}
