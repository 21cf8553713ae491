package unnamed;

/**
 * A value that a value holder keeps.
 */
public interface ValueObject extends ValueLike
{
}
