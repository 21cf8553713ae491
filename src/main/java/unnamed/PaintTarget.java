package unnamed;

/**
 * Something an editor paints and can find the time span of.
 */
public interface PaintTarget
{
}
