package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the section nodes; creates {@link SectionNode}s.
 */
public class DefaultSectionNode extends ParameterType9 implements ParameterTypeBase, ParameterContainerType, ParameterTypeSource
{
    /**
     * The single descriptor, named "section", with id 0.
     */
    public static final DefaultSectionNode INSTANCE = new DefaultSectionNode("section", 0);

    protected DefaultSectionNode(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every call creates a separate new SectionNode.
        return new SectionNode();
    }
}
