package unnamed;

/**
 * A descriptor as the kind of a data object gives it.
 */
public interface DataObjectType
{
}
