package unnamed;

/**
 * A layer of a clip's content that a render cache paints from.
 */
public interface ClipLayer
{
}
