package unnamed;

/**
 * The concrete range and shaping parameter; copies of {@link AbstractParameter2} are of this class.
 */
public class Parameter2ParameterObject extends AbstractParameter2 implements ParameterObject
{
    /**
     * Null until applyName is first called.
     */
    private String name;
    private final int[] bounds = new int[4];

    public String getName()
    {
        return name;
    }

    /** The four values last given to setBounds, in their order. */
    public int[] getBounds()
    {
        // A clone, so callers cannot change the stored bounds through it.
        return bounds.clone();
    }

    @Override
    protected void applyName(final String newName)
    {
        name = newName;
    }

    @Override
    protected void applyBounds(final int nInit, final int nOrder, final int newRange, final int clamp)
    {
        // Indexes 0 to 3 keep the order of the arguments: init, order, range, clamp.
        bounds[0] = nInit;
        bounds[1] = nOrder;
        bounds[2] = newRange;
        bounds[3] = clamp;
    }
}
