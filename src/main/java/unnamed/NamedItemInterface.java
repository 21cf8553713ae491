package unnamed;

/**
 * What a named item is: a node that gives its name.
 */
public interface NamedItemInterface
{
    String getName();
}
