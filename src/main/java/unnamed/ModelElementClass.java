package unnamed;

/**
 * A descriptor as the kind of a model element gives it.
 */
public interface ModelElementClass
{
}
