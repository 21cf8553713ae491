package unnamed;

/**
 * Something that can be attached to a device as its primary source.
 */
public interface SourceObject
{
}
