package com.drarovan.windowing_system;

import com.drarovan.base.geom.Rect;

import java.util.List;

/**
 * One screen of a display: its bounds in UI and in native pixels, resolution, scale and refresh rate.
 */
public class ScreenInfo {
    /**
     * equals is not overridden, so two ScreenInfo objects for the same screen differ by equals;
     * compare them with isSameAs.
     */
    private final Display display;
    private final int id;
    private final boolean primary;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int nativeX;
    private final int nativeY;
    private final int nativeWidth;
    private final int nativeHeight;
    private final double dpiX;
    private final double dpiY;
    private final double scale;
    private final double contentScale;
    private final double refreshRate;
    /**
     * Only the attachment and the screen list can change after construction, and isSameAs ignores
     * both.
     */
    private DisplayAttachment attachment;
    /**
     * Null until setScreenList is called; the list is held as given, not copied.
     */
    private List<ScreenInfo> screenList;

    /**
     * The UI and native bounds are stored as given; nothing here checks them against each other or
     * against the scale.
     */
    public ScreenInfo(final Display display, final int id, final boolean primary, final int x, final int y, final int width, final int height,
                      final int nativeX, final int nativeY, final int nativeWidth, final int nativeHeight, final double dpiX, final double dpiY,
                      final double scale, final double contentScale, final double refreshRate) {
        this.display = display;
        this.id = id;
        this.primary = primary;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.nativeX = nativeX;
        this.nativeY = nativeY;
        this.nativeWidth = nativeWidth;
        this.nativeHeight = nativeHeight;
        this.dpiX = dpiX;
        this.dpiY = dpiY;
        this.scale = scale;
        this.contentScale = contentScale;
        this.refreshRate = refreshRate;
    }

    public Display getDisplay() {
        return display;
    }

    public int getId() {
        return id;
    }

    public boolean isPrimary() {
        return primary;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getNativeX() {
        return nativeX;
    }

    public int getNativeY() {
        return nativeY;
    }

    public int getNativeWidth() {
        return nativeWidth;
    }

    public int getNativeHeight() {
        return nativeHeight;
    }

    public double getScale() {
        return scale;
    }

    public double getRefreshRate() {
        return refreshRate;
    }

    /**
     * Returns the UI bounds of this screen.
     */
    public Rect getBounds() {
        // Each call builds a new Rect, so a caller may change the result without affecting the
        // screen.
        return new Rect(x, y, width, height);
    }

    public DisplayAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(final DisplayAttachment attachment) {
        this.attachment = attachment;
    }

    /**
     * Returns the screen list of the display that this screen belongs to.
     */
    public List<ScreenInfo> getScreenList() {
        return screenList;
    }

    public void setScreenList(final List<ScreenInfo> screenList) {
        this.screenList = screenList;
    }

    /**
     * Returns whether {@code other} describes the same screen: same id, role, bounds, resolution, scale and refresh rate.
     */
    public boolean isSameAs(final ScreenInfo other) {
        // The doubles are compared with ==, so a NaN in any of them makes a screen differ even
        // from itself. The display, attachment and screen list take no part in the comparison.
        return other != null && id == other.id && primary == other.primary
                && x == other.x && y == other.y && width == other.width && height == other.height
                && nativeX == other.nativeX && nativeY == other.nativeY && nativeWidth == other.nativeWidth && nativeHeight == other.nativeHeight
                && dpiX == other.dpiX && dpiY == other.dpiY && scale == other.scale && contentScale == other.contentScale
                && refreshRate == other.refreshRate;
    }

    @Override
    public String toString() {
        // Only the UI bounds, role and scale are printed, so two screens can print alike and still
        // differ in isSameAs.
        return "Screen[" + (primary ? "primary " : "") + width + "x" + height + " at " + x + "," + y + ", scale " + scale + "]";
    }
}
