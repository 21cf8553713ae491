package unnamed;

/**
 * The owner of range sets, which checks its state again when one of them changes.
 */
public interface RangeDocument
{
    void revalidate();
}
