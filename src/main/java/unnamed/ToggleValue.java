package unnamed;

/**
 * A copy of an on/off value: the runtime class of the copies that cast to it implements it.
 */
public interface ToggleValue
{
}
