package unnamed;

/**
 * A listener of value changes, given as a lambda; it hears the same events as a ValueListener.
 */
public interface ValueChangeListener extends ValueListener
{
}
