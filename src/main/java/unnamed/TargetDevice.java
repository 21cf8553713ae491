package unnamed;

/**
 * The target device of a device parameter object: held as its child under the target field. As a
 * target it gives the property keys of the parameterized objects, its descriptor.
 */
public class TargetDevice extends DocumentObject implements Target
{
    public TargetDevice()
    {
    }

    /**
     * Every answer comes from the single ParameterizedObjectTarget instance, so all target devices
     * give the same source and keys.
     */
    @Override
    public ParameterSource getParameterSource()
    {
        return ParameterizedObjectTarget.INSTANCE;
    }

    /**
     * Each key method forwards to that same instance; keep them in step with getParameterSource
     * when the source changes.
     */
    @Override
    public DescriptorKey titleParameter()
    {
        return ParameterizedObjectTarget.INSTANCE.titleParameter();
    }

    @Override
    public DescriptorKey descriptionParameter()
    {
        return ParameterizedObjectTarget.INSTANCE.descriptionParameter();
    }

    @Override
    public DescriptorKey colorParameter()
    {
        return ParameterizedObjectTarget.INSTANCE.colorParameter();
    }

    @Override
    public DescriptorKey xPositionParameter()
    {
        return ParameterizedObjectTarget.INSTANCE.xPositionParameter();
    }

    @Override
    public DescriptorKey yPositionParameter()
    {
        return ParameterizedObjectTarget.INSTANCE.yPositionParameter();
    }

    @Override
    public DescriptorKey widthParameter()
    {
        return ParameterizedObjectTarget.INSTANCE.widthParameter();
    }

    @Override
    public DescriptorKey heightParameter()
    {
        return ParameterizedObjectTarget.INSTANCE.heightParameter();
    }

    @Override
    public DescriptorKey activeParameter()
    {
        return ParameterizedObjectTarget.INSTANCE.activeParameter();
    }
}
