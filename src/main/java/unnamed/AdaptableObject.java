package unnamed;

/**
 * An object that can give a view of itself as another type.
 */
public interface AdaptableObject
{
    /** The object seen as the type, or null when it has no such view. */
    Object getAdapter(Class<?> type);
}
