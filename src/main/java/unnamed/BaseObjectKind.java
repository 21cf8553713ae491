package unnamed;

/**
 * The kind of a base object, as its owner gives it: its descriptor.
 */
public interface BaseObjectKind
{
}
