package unnamed;

/**
 * What a duplicate keeps of a clip or group: enough to find it again.
 */
public interface ClipHandle
{
    /**
     * The span the handle covers, from start to end.
     */
    double getStart();

    double getEnd();
    /** The clip the handle finds again, or null for a handle on something else, such as a group. */
    SizedLayoutItem getClip();
}
