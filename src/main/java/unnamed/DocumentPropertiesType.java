package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the document properties ({@link AbstractDocumentProperties}): creates them and
 * gives the keys of their document, enabled, visible and selected properties.
 */
public class DocumentPropertiesType extends ParameterType9 implements ContainerType, BasePropertiesType, ElementKindView,
    ListKind, AbstractNodeType, BaseCopyType, ChannelViewType, ViewObjectType, ComponentType, CopyViewType, CoreObjectType
{
    /**
     * The single shared descriptor, with id 0.
     */
    public static final DocumentPropertiesType INSTANCE = new DocumentPropertiesType("document_properties", 0);

    protected DocumentPropertiesType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every node this descriptor creates is a PropertiesPeer. The four keys below are found by
        // name, so a renamed property needs its string changed here.
        return new PropertiesPeer();
    }

    public DescriptorKey getDocumentDescriptor()
    {
        return key("document");
    }

    public DescriptorKey getEnabledDescriptor()
    {
        return key("enabled");
    }

    public DescriptorKey getVisibleDescriptor()
    {
        return key("visible");
    }

    public DescriptorKey getSelectedDescriptor()
    {
        return key("selected");
    }
}
