package unnamed;

/**
 * The descriptor of a node kind, as the component level gives it.
 */
public interface ComponentDescriptor
{
}
