package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the document items that hold no value of their own ({@link EmptyDocumentItem}); the
 * first commit gives it no id of its own.
 */
public class EmptyValue extends ParameterType implements ItemValue, ItemContext
{
    /**
     * This is the shared instance, with id 0.
     */
    public static final EmptyValue INSTANCE = new EmptyValue("empty_value", 0);

    protected EmptyValue(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getElementClass()
    {
        // This must name the same class that createInstance builds.
        return EmptyDocumentItem.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new EmptyDocumentItem();
    }
}
