package unnamed;

/**
 * The concrete section: its own node, described by {@link DefaultSectionNode}.
 */
public class SectionNode extends BaseSection
{
    public SectionNode()
    {
    }

    /**
     * A section is its own node.
     */
    @Override
    public SectionNode getNode()
    {
        return this;
    }

    /**
     * Every section shares the single DefaultSectionNode descriptor.
     */
    @Override
    public DefaultSectionNode getDefaultNode()
    {
        return DefaultSectionNode.INSTANCE;
    }
}
