package unnamed;

/**
 * The styling that a shape is drawn with.
 */
public interface Style
{
}
