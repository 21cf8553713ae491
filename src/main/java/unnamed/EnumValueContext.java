package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * What an enum descriptor knows about one of its values: the value, its id in the descriptor and the
 * label the value gives itself.
 */
public class EnumValueContext
{
    public EnumValueContext(final EnumValue value, final int id)
    {
        // These null checks run only when assertions are enabled.
        assert value != null;
        this.value = value;
        this.id = id;
        // The label defaults to the value's toString until setLabel replaces it.
        this.label = value.toString();
    }

    public EnumValue getValue()
    {
        return value;
    }

    public int getId()
    {
        return id;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(final String label)
    {
        assert label != null;
        this.label = label;
    }

    private final EnumValue value;
    private final int id;
    private String label;
}
