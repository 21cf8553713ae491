package unnamed;

/**
 * An indexed list of items that tells its listeners of the ranges added, removed, replaced and
 * moved.
 */
public interface ItemSource
{
    /**
     * The index runs from 0 to getItemCount() minus one.
     */
    Object getItem(int index);

    int getItemCount();

    void addListener(ItemSourceListener listener);

    void removeListener(ItemSourceListener listener);
}
