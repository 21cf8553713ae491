package unnamed;

/**
 * The item before the one being painted, passed to the renderer as its paint options.
 */
public interface NeighborItem extends PaintOptions
{
}
