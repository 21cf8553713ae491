package unnamed;

/**
 * The root element of a document as its child lists reach it.
 */
public interface RootElement extends DocumentRoot
{
}
