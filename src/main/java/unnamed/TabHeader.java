package unnamed;

/**
 * The header of a tab group, shown above its tabs.
 */
public interface TabHeader
{
    /** A new header: a row of the tabs' items. */
    static TabHeader create()
    {
        // The default header is a TabContent from its create().
        return TabContent.create();
    }
}
