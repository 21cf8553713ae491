package unnamed;

/**
 * The copy of a control that its painting reads.
 */
public interface CorePaint
{
}
