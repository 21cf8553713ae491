package unnamed;

/**
 * A box item of a panel, the context its entries are made in.
 */
public interface BoxItem extends HistoryContext
{
    /**
     * The item's name, as the panel knows it.
     */
    String getItemName();
}
