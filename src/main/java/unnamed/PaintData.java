package unnamed;

/**
 * Data that describes a paint pattern.
 */
public interface PaintData
{
}
