package unnamed;

/**
 * The descriptor that gives a control the keys its painting reads.
 */
public interface PaintContext
{
}
