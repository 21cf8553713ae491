package unnamed;

/**
 * A value node made as a fresh copy or new value of its kind.
 */
public interface DuplicateRef
{
}
