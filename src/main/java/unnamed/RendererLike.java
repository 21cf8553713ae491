package unnamed;

/**
 * What a theme holder's renderer field may be set to.
 */
public interface RendererLike
{
}
