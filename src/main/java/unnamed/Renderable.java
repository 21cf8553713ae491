package unnamed;

/**
 * A widget that paints itself.
 */
public interface Renderable
{
}
