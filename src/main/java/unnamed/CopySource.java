package unnamed;

/**
 * The source a content state is created from when a node is copied.
 */
public interface CopySource
{
}
