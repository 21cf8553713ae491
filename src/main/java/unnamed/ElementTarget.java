package unnamed;

/**
 * The descriptor of an object's properties, as the element level gives it.
 */
public interface ElementTarget
{
}
