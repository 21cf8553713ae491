package unnamed;

/**
 * A surface that a view draws on.
 */
public interface SurfaceBase
{
}
