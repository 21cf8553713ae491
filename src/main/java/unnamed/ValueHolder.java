package unnamed;

/**
 * Something that holds values others can observe.
 */
public interface ValueHolder
{
}
