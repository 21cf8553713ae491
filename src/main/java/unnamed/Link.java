package unnamed;

/**
 * A link of a group of a note's link set.
 */
public interface Link
{
}
