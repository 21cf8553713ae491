package unnamed;

/**
 * A value that a reference slot can hold.
 */
public interface ReferenceValue
{
}
