package unnamed;

/**
 * The descriptor at the top of a data model's contexts.
 */
public interface TopContext
{
}
