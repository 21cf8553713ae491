package unnamed;

/**
 * A descriptor seen as the type of value sources.
 */
public interface SourceView
{
}
