package unnamed;

/**
 * An item that plays like a clip: its automation times are counted from its own start.
 */
public interface ClipLike
{
}
