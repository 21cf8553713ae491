package unnamed;

/**
 * The look of a panel: the corner radius of its frame.
 */
public class Styles
{
    /** The look of the program's panels. */
    public static Styles get()
    {
        // The class lock makes concurrent first calls share one instance.
        synchronized (Styles.class)
        {
            if (defaultStyles == null)
            {
                // The shared default has a corner radius of 4.0.
                defaultStyles = new Styles(4.0);
            }
            return defaultStyles;
        }
    }

    /** The style a panel has until another is set. */
    public static Style defaultStyle()
    {
        return Style.DEFAULT;
    }

    public Styles(final double cornerRadius)
    {
        // Rejects NaN as well, since NaN >= 0.0 is false.
        assert Preconditions.check(cornerRadius >= 0.0);
        this.cornerRadius = cornerRadius;
    }

    public double getCornerRadius()
    {
        return cornerRadius;
    }

    private static Styles defaultStyles;

    private final double cornerRadius;
}
