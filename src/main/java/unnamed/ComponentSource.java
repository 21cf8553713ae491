package unnamed;

/**
 * The model object that a component is created for.
 */
public interface ComponentSource
{
}
