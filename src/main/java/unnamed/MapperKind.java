package unnamed;

/**
 * A descriptor as the kind of a value mapper.
 */
public interface MapperKind
{
}
