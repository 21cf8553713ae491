package unnamed;

/**
 * A set of index ranges kept in order, owned by the document whose ranges it holds.
 */
public interface RangeSetContract
{
    /**
     * The owning document, which revalidates when this set changes.
     */
    RangeDocument getDocument();
}
