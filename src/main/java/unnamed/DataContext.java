package unnamed;

/**
 * The descriptor that gives a data model the keys of its value, flag and binding.
 */
public interface DataContext
{
}
