package unnamed;

/**
 * The data of a category: the entries it holds.
 */
public interface CategoryData extends NodeData
{
    /**
     * The number of entries held; 0 for an empty category.
     */
    int getEntryCount();
}
