package unnamed;

/**
 * The view of a track's clip lane, which the clip editor's lane views are made for.
 */
public interface ClipLaneView
{
}
