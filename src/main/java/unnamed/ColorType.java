package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the colour nodes ({@link ColorHandle}), with the keys of the colour and of its red,
 * green, blue, alpha, hue, saturation, brightness and hex components.
 */
public class ColorType extends Context
{
    /**
     * A single shared descriptor that every colour node uses.
     */
    public static final ColorType INSTANCE = new ColorType("color_handle", 0);

    protected ColorType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        return ColorHandle.class;
    }

    /**
     * Must make the class that getInstanceClass names.
     */
    @Override
    protected AbstractNode createInstance()
    {
        return new ColorHandle();
    }

    /**
     * Each getter looks its key up by name on every call, and no key is kept in this class.
     */
    public DescriptorKey getColorField()
    {
        return key("color");
    }

    public DescriptorKey getRedField()
    {
        return key("red");
    }

    public DescriptorKey getGreenField()
    {
        return key("green");
    }

    public DescriptorKey getBlueField()
    {
        return key("blue");
    }

    public DescriptorKey getAlphaField()
    {
        return key("alpha");
    }

    public DescriptorKey getHueField()
    {
        return key("hue");
    }

    public DescriptorKey getSaturationField()
    {
        return key("saturation");
    }

    public DescriptorKey getBrightnessField()
    {
        return key("brightness");
    }

    public DescriptorKey getHexField()
    {
        return key("hex");
    }
}
