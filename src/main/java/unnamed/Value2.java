package unnamed;

/**
 * A value that a parameter can hold as its object value; audio events are such values.
 */
public interface Value2
{
}
