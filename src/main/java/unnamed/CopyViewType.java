package unnamed;

/**
 * A descriptor seen as the type of copy views.
 */
public interface CopyViewType
{
}
