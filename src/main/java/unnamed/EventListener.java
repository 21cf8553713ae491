package unnamed;

/**
 * A listener that takes the events of a property; it can be added wherever a
 * {@link ValueListener} is accepted.
 */
public interface EventListener extends ValueListener
{
}
