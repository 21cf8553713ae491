package unnamed;

/**
 * A descriptor as the kind of an element.
 */
public interface ElementKindView
{
}
