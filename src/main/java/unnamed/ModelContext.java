package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the tree nodes ({@link NodeCopy2}): the fields that contain their children,
 * auxiliary children and reference, and the keys of their other properties and events.
 */
public class ModelContext extends Context2 implements DataContext, TopContext
{
    /**
     * The one shared descriptor, named tree_node with id 0.
     */
    public static final ModelContext INSTANCE = new ModelContext("tree_node", 0);

    /** A field of the tree node that contains nodes. */
    public static class Feature extends ReferenceProperty implements ContainmentFeature
    {
        Feature(final ModelContext descriptor, final String name)
        {
            // Every containment field made here holds its nodes with strong reference strength.
            super(descriptor, name, ReferenceStrength.STRONG);
        }
    }

    protected ModelContext(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must name the class that createInstance builds; the two are kept in step.
        return NodeCopy2.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        // Must match getInstanceClass.
        return new NodeCopy2();
    }

    public Feature childrenFeature()
    {
        return childrenFeature;
    }

    public Feature auxChildrenFeature()
    {
        return auxChildrenFeature;
    }

    public Feature referenceFeature()
    {
        return referenceFeature;
    }

    /**
     * These keys are looked up by name on each call, unlike the three containment fields created
     * once per descriptor.
     */
    public DescriptorKey enabledFeature()
    {
        return key("enabled");
    }

    public DescriptorKey rankFeature()
    {
        return key("rank");
    }

    public DescriptorKey valueFeature()
    {
        return key("value");
    }

    public DescriptorKey activeFeature()
    {
        return key("active");
    }

    public DescriptorKey visibleFeature()
    {
        return key("visible");
    }

    public DescriptorKey eventFeature()
    {
        return key("event");
    }

    public DescriptorKey secondaryEventFeature()
    {
        return key("secondary_event");
    }

    public DescriptorKey listenerCursorFeature()
    {
        return key("listener_cursor");
    }

    /** The key of a data model's value, as valueFeature. */
    public DescriptorKey getValueSource()
    {
        // Same key as valueFeature; changing one changes both.
        return valueFeature();
    }

    /** The key of a data model's active flag, as activeFeature. */
    public DescriptorKey getBoolSource()
    {
        return activeFeature();
    }

    /** The field a data model's binding is bound under, as referenceFeature. */
    public Feature getParameterSource()
    {
        return referenceFeature();
    }

    /** The key a data model's events are recorded under, as eventFeature. */
    public DescriptorKey getEditorEvents()
    {
        return eventFeature();
    }

    /**
     * Field initializers run after the superclass constructor returns, so super(name, id) cannot
     * reach these fields. Each field names this descriptor as its owner.
     */
    private final Feature childrenFeature = new Feature(this, "children");
    private final Feature auxChildrenFeature = new Feature(this, "aux_children");
    private final Feature referenceFeature = new Feature(this, "reference");
}
