package unnamed;

/**
 * Descriptor base of the parameters below ParameterBase7: a singleton with a name and a numeric id,
 * which gives the keys of the active, amount, scale, modulation, armed, visible and selected
 * properties.
 */
public abstract class ParameterDelegate extends BooleanParameterDelegate
{
    /**
     * The name and id given here are this descriptor's identity; every getter below builds its key
     * from them and a fixed property name.
     */
    protected ParameterDelegate(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * The string passed to key is the property name, so renaming it changes which property the
     * getter refers to.
     */
    public DescriptorKey getActive()
    {
        return key("active");
    }

    public DescriptorKey getAmount()
    {
        return key("amount");
    }

    public DescriptorKey getScale()
    {
        return key("scale");
    }

    public DescriptorKey getModulation()
    {
        return key("modulation");
    }

    public DescriptorKey getArmed()
    {
        return key("armed");
    }

    public DescriptorKey getVisible()
    {
        return key("visible");
    }

    public DescriptorKey getSelected()
    {
        return key("selected");
    }
}
