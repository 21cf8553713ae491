package com.drarovan.windowing_system;

/**
 * A mouse cursor drawn from an image file, with the hotspot (the point that clicks) in the image.
 */
public class CustomMouseCursor extends CursorShape {
    private final double hotspotX;
    private final double hotspotY;

    /**
     * The hotspot is the point within the image that clicks, kept as given.
     */
    public CustomMouseCursor(final String name, final double hotspotX, final double hotspotY) {
        super(name);
        this.hotspotX = hotspotX;
        this.hotspotY = hotspotY;
    }

    public double getHotspotX() {
        return hotspotX;
    }

    public double getHotspotY() {
        return hotspotY;
    }
}
