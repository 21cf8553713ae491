package unnamed;

/**
 * What a theme holder's settings field may be set to.
 */
public interface MetadataLike
{
}
