package unnamed;

/**
 * The descriptor of a node kind, as the toggle level gives it.
 */
public interface ToggleDescriptor
{
}
