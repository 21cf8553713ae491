package unnamed;

/**
 * The actions an edit of clip automation runs on the clips it touched.
 */
public enum EditActions
{
    /** The clips are drawn again. */
    REFRESH
}
