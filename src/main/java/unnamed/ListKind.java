package unnamed;

/**
 * A descriptor as the kind of a list's entries.
 */
public interface ListKind
{
}
