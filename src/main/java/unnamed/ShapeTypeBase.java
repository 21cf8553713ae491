package unnamed;

import com.drarovan.ramona.core.SchemaEnum;

/**
 * Descriptor of an enumeration: a singleton with a name and a numeric id that, once registered,
 * binds a {@link Shape} to each of its constants.
 */
public abstract class ShapeTypeBase extends ParameterSource3
{
    protected ShapeTypeBase(final String name, final int id)
    {
        super(name, id);
    }

    public abstract SchemaEnum[] getShapeValues();

    protected abstract void bindShape(Shape shapeType);

    @Override
    protected void setUp()
    {
        // The base is set up first; then each constant gets its Shape, in the order getShapeValues
        // returns them.
        super.setUp();
        for (final SchemaEnum value : getShapeValues())
        {
            bindShape(new Shape(this, value));
        }
    }
}
