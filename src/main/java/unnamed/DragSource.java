package unnamed;

/**
 * Where a drag comes from.
 */
public interface DragSource
{
}
