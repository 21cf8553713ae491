package unnamed;

/**
 * What the lanes of a clip's automation are refreshed for.
 */
public enum RefreshFlags
{
    /** The selection in them changed. */
    SELECTION
}
