package unnamed;

/**
 * The descriptor of a node kind, as the setting nodes give it.
 */
public interface DescriptorInfo
{
}
