package unnamed;

/**
 * Turns a value of a control into what the control shows for it.
 */
public interface ValueMapper
{
    /**
     * Takes the control's value and returns what is displayed for it.
     */
    Object map(Object value);
}
