package unnamed;

public interface SizedLayoutItem extends LayoutItem {

    ItemView makeView(ScrollContainer scrollChild);

    /**
     * When clipped, the width is capped at the clip width. For example, width 300 with clip width
     * 120 gives 120.
     */
    default double getVisibleWidth() {
        if (isClipped()) {
            return Math.min(getWidth(), getClipBounds().getClipWidth());
        }
        return getWidth();
    }

    default double getVisibleHeight() {
        if (isClipped()) {
            // The clipped height comes from the clip bounds alone, with no cap at getHeight().
            return getClipBounds().getHeight();
        }
        return getHeight();
    }
    TrackLane getTrackLane();
    /** Where the item is placed, in beats. */
    double getPosition();

    /** The colour the item is drawn in. */
    Color getColor();

    /**
     * Moves the item to the position; snap and notify tell whether the move may be quantized and
     * whether listeners hear of it.
     */
    void setPosition(double position, boolean snap, boolean notify);

    void refreshLayout();

    /** The lane the item is laid out in, -1 for none. */
    int getLaneIndex();

    /** Whether the item stands apart from the lanes' layout. */
    boolean isDetached();

    /** The length the item is fixed to, 0 where it is not fixed. */
    int getFixedLength();

    /** The length the item takes by its content. */
    int getNaturalLength();

    /** The index of the key the item is laid out by, -1 for none. */
    int getKeyIndex();
}
