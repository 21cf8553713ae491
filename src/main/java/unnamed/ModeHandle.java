package unnamed;

/**
 * A mode as a handle that nodes give for their type.
 */
public interface ModeHandle
{
}
