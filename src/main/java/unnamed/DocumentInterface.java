package unnamed;

/**
 * A document, as the parameters in it hand it out.
 */
public interface DocumentInterface
{
}
