package unnamed;

import java.util.Collection;

/**
 * Trims the start of clips to a time.
 */
public interface TrimAction
{
    /**
     * This is a raw collection; TrimEdit casts every element to ClipItem.
     */
    Collection getClips();

    double getFrom();

    /** Moves the start of each clip to the time, keeping its end. */
    void trimTo(double time);
}
