package unnamed;

/**
 * A descriptor seen as the context of handles.
 */
public interface HandleContext
{
}
