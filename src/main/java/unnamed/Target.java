package unnamed;

/**
 * Something a setting or a node can be pointed at; as the descriptor of a parameterized object it
 * gives the keys of its properties.
 */
public interface Target extends ObjectTarget, ComponentTarget, ElementTarget, NodeTarget {
    /**
     * Keys under which a parameterized object keeps its title, description, colour, position, size
     * and active flag.
     */
    DescriptorKey titleParameter();

    DescriptorKey descriptionParameter();

    DescriptorKey colorParameter();

    DescriptorKey xPositionParameter();

    DescriptorKey yPositionParameter();

    DescriptorKey widthParameter();

    DescriptorKey heightParameter();

    DescriptorKey activeParameter();
}
