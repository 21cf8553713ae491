package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The model of the clip parameter objects ({@link Device}): gives the keys of their clip, colour,
 * placement, volume, pan, tempo and enabled and hidden flags, and creates them.
 */
public class ParameterModelDescriptor extends Context2 implements IntParameterHandle
{
    /**
     * The one instance; the private constructor keeps it single.
     */
    public static final ParameterModelDescriptor INSTANCE = new ParameterModelDescriptor();

    private ParameterModelDescriptor()
    {
        super("clip_parameter_model", 0);
    }

    /**
     * Must name the class that createInstance returns, Device; the two change together.
     */
    @Override
    public Class getInstanceClass()
    {
        return Device.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new Device();
    }

    public DescriptorKey clipAttribute()
    {
        return key("clip");
    }

    public DescriptorKey colorAttribute()
    {
        return key("color");
    }

    public DescriptorKey placementAttribute()
    {
        return key("placement");
    }

    public DescriptorKey volumeAttribute()
    {
        return key("volume");
    }

    public DescriptorKey panAttribute()
    {
        return key("pan");
    }

    public DescriptorKey tempoAttribute()
    {
        return key("tempo");
    }

    /**
     * Enabled and hidden are separate keys, each set without the other.
     */
    public DescriptorKey enabledAttribute()
    {
        return key("enabled");
    }

    public DescriptorKey hiddenAttribute()
    {
        return key("hidden");
    }
}
