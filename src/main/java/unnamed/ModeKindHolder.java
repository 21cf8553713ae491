package unnamed;

/**
 * Something that holds a value mode and a value kind.
 */
public interface ModeKindHolder
{
}
