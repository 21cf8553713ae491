package unnamed;

/**
 * A descriptor seen as the descriptor of document elements.
 */
public interface DocumentElementDescriptor
{
}
