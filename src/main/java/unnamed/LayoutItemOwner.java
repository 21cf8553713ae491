package unnamed;

/**
 * An object that owns a layout item on a timeline, such as a clip editor's clip.
 */
public interface LayoutItemOwner
{
    /**
     * The item that places this owner on its timeline.
     */
    SizedLayoutItem getLayoutItem ();
}
