package unnamed;

/**
 * The copy of a control that its layout reads.
 */
public interface CoreLayout
{
}
