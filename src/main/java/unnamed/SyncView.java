package unnamed;

/**
 * A descriptor seen as the type of synchronised values.
 */
public interface SyncView
{
}
