package unnamed;

/**
 * The descriptor of an object's properties, as the component level gives it.
 */
public interface ComponentTarget
{
}
