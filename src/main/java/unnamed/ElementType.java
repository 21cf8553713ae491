package unnamed;

/**
 * The kind of an element of the model, as the element gives it: its descriptor.
 */
public interface ElementType
{
}
