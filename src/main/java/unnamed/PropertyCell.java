package unnamed;

/**
 * A cell that shows one component on a filled background, taking a share of its channel by weight.
 */
public class PropertyCell extends Component
{
    public static PropertyCell create(final Component content, final SolidFill fill)
    {
        assert Preconditions.check(content != null && fill != null);
        final PropertyCell cell = new PropertyCell(content, fill);
        // The cell is initialised first, then takes the content as its child.
        cell.initComponent();
        cell.adopt(content);
        return cell;
    }

    protected PropertyCell(final Component content, final SolidFill fill)
    {
        this.content = content;
        this.fill = fill;
    }

    public Component getContent()
    {
        return content;
    }

    public SolidFill getFill()
    {
        return fill;
    }

    public float getWeight()
    {
        return weight;
    }

    /** The cell's share of its channel is its weight. */
    @Override
    protected float getLayoutWeight()
    {
        return weight;
    }

    public void setWeight(final float weight)
    {
        // A negative weight fails the assert; zero is allowed.
        assert Preconditions.check(weight >= 0);
        this.weight = weight;
        // A new weight changes the cell's share, so layout is redone.
        requestLayout();
    }

    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        // The content always gets the cell's full size.
        content.setBounds(width, height);
    }

    private final Component content;
    private final SolidFill fill;
    /**
     * Default weight 1, so cells left at the default take equal shares.
     */
    private float weight = 1;
}
