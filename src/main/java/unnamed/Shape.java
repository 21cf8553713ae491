package unnamed;

import com.drarovan.ramona.core.SchemaEnum;

/**
 * One value of an enumeration descriptor: the descriptor and the constant it stands for.
 */
public class Shape
{
    private final ShapeTypeBase type;
    private final SchemaEnum value;

    /**
     * Type and value must not be null; each Shape pairs one constant with the descriptor that owns
     * it.
     */
    public Shape(final ShapeTypeBase type, final SchemaEnum value)
    {
        assert type != null;
        assert value != null;
        this.type = type;
        this.value = value;
    }

    public ShapeTypeBase getType()
    {
        return this.type;
    }

    public SchemaEnum getValue()
    {
        return this.value;
    }
}
