package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ParameterCopier;

/**
 * The outline of a button: its stroke width, corner radius and colour.
 */
public class Gain extends AbstractNode implements Paint, GainLinkable, PortLike
{
    /**
     * Corner radius has no setter, so it is fixed here; width starts at 1.0 and shape at ROUNDED.
     */
    public static Gain create(final String name, final double cornerRadius)
    {
        final Gain gain = new Gain();
        gain.name = name;
        gain.cornerRadius = cornerRadius;
        return gain;
    }

    protected Gain()
    {
    }

    /**
     * The copy is made by ParameterCopier, not field by field here.
     */
    public Gain copy()
    {
        return new ParameterCopier().copy(this);
    }

    public String getName()
    {
        return name;
    }

    protected void setName(final String name)
    {
        this.name = name;
    }

    public double getCornerRadius()
    {
        return cornerRadius;
    }

    public double getWidth()
    {
        return width;
    }

    public void setWidth(final double width)
    {
        // Zero is accepted; only negative widths fail the check.
        assert Preconditions.check(width >= 0);
        this.width = width;
    }

    public Target4 getColorRef()
    {
        return colorRef;
    }

    public void setColorRef(final Target4 colorRef)
    {
        // No null check here, so the colour reference may be null.
        this.colorRef = colorRef;
    }

    public ButtonShape getShape()
    {
        return shape;
    }

    public void setShape(final ButtonShape shape)
    {
        assert Preconditions.check(shape != null);
        this.shape = shape;
    }

    private String name;
    private double cornerRadius;
    private double width = 1.0;
    private Target4 colorRef;
    private ButtonShape shape = ButtonShape.ROUNDED;
}
