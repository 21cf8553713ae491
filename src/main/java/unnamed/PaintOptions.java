package unnamed;

/**
 * Options passed along with an item to paint.
 */
public interface PaintOptions
{
}
