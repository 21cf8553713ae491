package unnamed;

/**
 * The highlight a selected item is drawn with.
 */
public interface Highlight
{
}
