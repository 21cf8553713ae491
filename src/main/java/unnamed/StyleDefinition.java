package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor of a kind of style: its properties (flags, colours and sizes, each with a numeric id)
 * and the by-id access to them. A kind handles the ids of its own properties and passes the others
 * up; an id that no kind handles is an error.
 */
public abstract class StyleDefinition extends Context3
{
    protected StyleDefinition(final String name, final int id)
    {
        super(name, id);
    }

    /** Set-up on registration: the properties are collected. */
    @Override
    protected void setUp()
    {
        // Registration only delegates to initialize, which can also be run again later.
        initialize();
    }

    public void initialize()
    {
        // The list is cleared first, so running initialize again does not add each property twice.
        propertyList.clear();
        // populateProperties must have filled propertyList before inheriting starts, because
        // inheriting works from its contents.
        populateProperties();
        // A copy is passed, so later changes to propertyList do not reach the list handed over.
        inheritParameters(new ArrayList(propertyList));
    }

    /** Fills propertyList with the properties of this kind. */
    public abstract void populateProperties();

    /** Adds the properties of the bases of this kind; subclasses add their own after calling this. */
    protected void addProperties(final List properties)
    {
        // This only runs with assertions enabled. The base adds no properties, so a subclass calls
        // it first and then adds its own.
        assert Preconditions.check(properties != null);
    }

    protected void addProperty(final Object property, final List properties)
    {
        // Goes through addParameter, so a property added here is handled like any other parameter
        // in that list.
        addParameter(property, properties);
    }

    /** The class of the style nodes of this kind. */
    public abstract Class getNodeClass();

    /** A new style node of this kind. */
    protected AbstractNode createNodeInstance()
    {
        // Goes through createNode, so the node is created as the descriptor creates its nodes.
        return createNode();
    }

    /** Whether the style takes part in layout as well as giving values. */
    public boolean isLayoutSupported()
    {
        // True unless a kind overrides it.
        return true;
    }

    // By-id access: none of these ids is a property of the base, so each of them is unknown here.

    protected void storeIntValue(final AbstractNode node, final int property, final int value)
    {
        // Every by-id accessor here throws for any id. A kind overrides the ones it handles,
        // serves its own ids, and passes other ids up to super, where they end in unknownId.
        throw unknownId(property);
    }

    public int getIntValue(final AbstractNode node, final int property)
    {
        throw unknownId(property);
    }

    public void setIntValue(final Container container, final int property, final int value)
    {
        throw unknownId(property);
    }

    public void pushIntValue(final Container container, final int property, final int value)
    {
        throw unknownId(property);
    }

    protected void storeIntValueOn(final Container container, final int property, final int value)
    {
        throw unknownId(property);
    }

    public int getIntFieldValue(final Container container, final int property)
    {
        throw unknownId(property);
    }

    public boolean getBooleanValue(final Container container, final int property)
    {
        throw unknownId(property);
    }

    public void setBooleanValue(final Container container, final int property, final boolean value)
    {
        throw unknownId(property);
    }

    protected void pushBooleanValue(final Container container, final int property, final boolean value)
    {
        throw unknownId(property);
    }

    public void storeBooleanOn(final Container container, final int property, final boolean value)
    {
        throw unknownId(property);
    }

    public AbstractNode getColor(final Container container, final int property)
    {
        throw unknownId(property);
    }

    public void setColor(final Container container, final int property, final AbstractNode value)
    {
        throw unknownId(property);
    }

    public void pushColor(final Container container, final int property, final AbstractNode value)
    {
        throw unknownId(property);
    }

    protected void storeColor(final Container container, final int property, final AbstractNode value)
    {
        throw unknownId(property);
    }

    protected void setValue(final Container container, final int property, final ValueListener listener)
    {
        throw unknownId(property);
    }

    protected void storeValue(final Container container, final int property, final ValueListener listener)
    {
        throw unknownId(property);
    }

    public void setValueDirect(final Container container, final int property, final ValueListener listener)
    {
        throw unknownId(property);
    }

    public void storeValueDirect(final Container container, final int property, final ValueListener listener)
    {
        throw unknownId(property);
    }

    public void setValueOn(final Container container, final int property, final ValueListener listener)
    {
        throw unknownId(property);
    }

    public void pushValueOn(final Container container, final int property, final ValueListener listener)
    {
        throw unknownId(property);
    }

    /**
     * This is a raw list filled by populateProperties. It is final, so initialize clears it
     * instead of replacing it.
     */
    protected final List propertyList = new ArrayList();
}
