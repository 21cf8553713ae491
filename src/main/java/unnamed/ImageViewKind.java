package unnamed;

/**
 * Describes the image view kind: the keys under which its fill, alignment, ownsImage and smooth
 * properties report changes.
 */
public final class ImageViewKind {

    /**
     * The only instance, because the constructor is private.
     */
    public static final ImageViewKind IMAGE_VIEW = new ImageViewKind("image_view");

    private final String name;

    private final String fillEventType;

    private final String alignXEventType;

    private final String alignYEventType;

    private final String ownsImageEventType;

    private final String smoothEventType;

    private ImageViewKind(final String name) {
        this.name = name;
        // Each key is the kind's name plus a suffix, for example "image_view.fill" or
        // "image_view.alignX". All keys are built once, here.
        this.fillEventType = name + ".fill";
        this.alignXEventType = name + ".alignX";
        this.alignYEventType = name + ".alignY";
        this.ownsImageEventType = name + ".ownsImage";
        this.smoothEventType = name + ".smooth";
    }

    public String getName() {
        return this.name;
    }

    public String getFillEventType() {
        return this.fillEventType;
    }

    public String getAlignXEventType() {
        return this.alignXEventType;
    }

    public String getAlignYEventType() {
        return this.alignYEventType;
    }

    public String getOwnsImageEventType() {
        return this.ownsImageEventType;
    }

    public String getSmoothEventType() {
        return this.smoothEventType;
    }

}
