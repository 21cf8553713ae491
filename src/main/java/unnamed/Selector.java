package unnamed;

/**
 * Something that decides what a selection takes in: a time selection's edit mode, a resolver, or
 * a selection of one kind of item.
 */
public interface Selector
{
}
