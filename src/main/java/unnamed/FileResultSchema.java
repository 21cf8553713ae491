package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * Descriptor base of the kinds of file results of the browser, with by-id access to the int
 * properties of their nodes. {@link #INSTANCE} describes the plain file result (the first commit
 * gives it no id of its own).
 */
public class FileResultSchema extends FilterColumnSchema
{
    /**
     * The plain file result, under the name file_result with id 0.
     */
    public static final FileResultSchema INSTANCE = new FileResultSchema("file_result", 0);

    protected FileResultSchema(final String name, final int id)
    {
        super(name, id);
    }

    // By-id access to the int properties; the kinds handle their own ids and pass the others here.

    public int getIntValue(final ResultNode node, final int propertyId)
    {
        // These go to the superclass methods directly, not to the overrides below. Routing through
        // getIntValueForNode therefore cannot loop back.
        return super.getIntValueForNode(node, propertyId);
    }

    protected void setIntValue(final ResultNode node, final int propertyId, final int value)
    {
        super.setIntPropertyForNode(node, propertyId, value);
    }

    public int getNodeIntValue(final AbstractNode node, final int propertyId)
    {
        return super.getIntValueForNode(node, propertyId);
    }

    protected void setNodeIntValue(final AbstractNode node, final int propertyId, final int value)
    {
        super.setIntPropertyForNode(node, propertyId, value);
    }

    public int getContainerIntValue(final Container container, final int propertyId)
    {
        return super.getIntValueForContainer(container, propertyId);
    }

    protected void setContainerIntValue(final Container container, final int propertyId, final int value)
    {
        super.setIntPropertyForContainer(container, propertyId, value);
    }

    @Override
    public int getIntValueForNode(final AbstractNode node, final int propertyId)
    {
        // The inherited entry points forward to the named methods. A kind that overrides
        // getNodeIntValue or its siblings also intercepts calls made through the inherited names.
        return getNodeIntValue(node, propertyId);
    }

    @Override
    protected void setIntPropertyForNode(final AbstractNode node, final int propertyId, final int value)
    {
        setNodeIntValue(node, propertyId, value);
    }

    @Override
    public int getIntValueForContainer(final Container container, final int propertyId)
    {
        return getContainerIntValue(container, propertyId);
    }

    @Override
    protected void setIntPropertyForContainer(final Container container, final int propertyId, final int value)
    {
        setContainerIntValue(container, propertyId, value);
    }
}
