package unnamed;

/**
 * A theme parameter whose value, count, limit and container can be observed.
 */
public interface Observable6
{
}
