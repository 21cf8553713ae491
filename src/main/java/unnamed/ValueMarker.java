package unnamed;

import java.util.function.Consumer;

/**
 * A marker of a value on a timeline lane: its value and range, its colour, its points, and with a
 * duration the delta it moves by until its end.
 */
public interface ValueMarker extends Note
{
    double getValue();

    double getEndValue();

    double getRange();

    /**
     * The delta applies only when hasDuration is true, and spreads over getDuration.
     */
    double getDelta();

    boolean hasDuration();

    double getDuration();

    double getLength();

    int getColorIndex();

    int getColorMode();

    /** How far the modulation source moves the value, as a fraction of the range. */
    float getModulation(int source);

    /**
     * Calls the consumer once for each point of the marker.
     */
    void forEachPoint(Consumer<MarkerPoint> consumer);
}
