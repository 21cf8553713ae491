package unnamed;

/**
 * A descriptor as the kind of a model node gives it.
 */
public interface ModelNodeClass
{
}
