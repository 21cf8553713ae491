package unnamed;

/**
 * An owner of values that keeps a tracker of the items following them.
 */
public interface TrackerHolder
{
    /**
     * The tracker kept by this owner for the items following its values.
     */
    ValueTracker getTracker();
}
