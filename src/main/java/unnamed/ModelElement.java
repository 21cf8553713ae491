package unnamed;

/**
 * A model object as the element level knows it.
 */
public interface ModelElement
{
}
