package unnamed;

/**
 * A descriptor as the kind of a model object gives it.
 */
public interface ModelClass
{
}
