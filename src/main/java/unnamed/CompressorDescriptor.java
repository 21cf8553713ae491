package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the compressors ({@link CompressorCopy}), with the keys their parameters are
 * notified under; the first commit gives it no id of its own.
 */
public class CompressorDescriptor extends ParameterSource2
{
    /**
     * The only instance, since the constructor is private.
     */
    public static final CompressorDescriptor INSTANCE = new CompressorDescriptor();

    private CompressorDescriptor()
    {
        super("compressor", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must name the same class that createInstance builds.
        return CompressorCopy.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new CompressorCopy();
    }

    public DescriptorKey thresholdKey()
    {
        // Each key is looked up by its string name, so these names must match the ones the
        // parameters are notified under.
        return key("threshold");
    }

    public DescriptorKey gainKey()
    {
        return key("gain");
    }

    public DescriptorKey attackKey()
    {
        return key("attack");
    }

    public DescriptorKey releaseKey()
    {
        return key("release");
    }

    public DescriptorKey mixKey()
    {
        return key("mix");
    }

    public DescriptorKey ratioKey()
    {
        return key("ratio");
    }

    public DescriptorKey enabledKey()
    {
        return key("enabled");
    }

    public DescriptorKey makeupKey()
    {
        return key("makeup");
    }
}
