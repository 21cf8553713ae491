package unnamed;

/**
 * The space between a button's outline and its content, on each side.
 */
public class Insets extends Gain
{
    public static Insets create(final String name, final int top, final int right, final int bottom, final int left)
    {
        // Any int is stored, negatives included; the name is set through Gain's setName.
        final Insets insets = new Insets();
        insets.setName(name);
        insets.top = top;
        insets.right = right;
        insets.bottom = bottom;
        insets.left = left;
        return insets;
    }

    protected Insets()
    {
    }

    public int getTop()
    {
        return top;
    }

    public int getRight()
    {
        return right;
    }

    public int getBottom()
    {
        return bottom;
    }

    public int getLeft()
    {
        return left;
    }

    private int top;
    private int right;
    private int bottom;
    private int left;
}
