package unnamed;

/**
 * A hint that tells a document painter how to draw a line or node.
 */
public interface PaintHint
{
}
