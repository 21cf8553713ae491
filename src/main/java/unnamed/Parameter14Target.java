package unnamed;

/**
 * What a labelled parameter points at.
 */
public interface Parameter14Target
{
}
