package unnamed;

/**
 * A box that lays out its components in one row or one column.
 */
public class LinearBox extends ParameterSnapshot6
{
    /** A box that stacks its components from top to bottom. */
    public static LinearBox vertical()
    {
        // Mode 1 is vertical and 0 is horizontal; isVertical treats any non-zero mode as vertical.
        return create(1);
    }

    /** A box that lines its components up from left to right. */
    public static LinearBox horizontal()
    {
        return create(0);
    }

    public static LinearBox create(final int mode)
    {
        final LinearBox box = new LinearBox();
        box.initComponent();
        // The mode is set only after initComponent has run.
        box.setMode(mode);
        return box;
    }

    public boolean isVertical()
    {
        return getMode() != 0;
    }
}
