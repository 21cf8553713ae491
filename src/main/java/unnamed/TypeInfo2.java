package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor base: a singleton with a name and a numeric id, the class of the nodes it describes and
 * by-id access to their boolean and node properties.
 */
public abstract class TypeInfo2 extends NodeFacet
{
    /**
     * The parameters that every kind of this base inherits.
     */
    public static final List REGISTERED_PARAMETERS = new ArrayList();

    protected TypeInfo2(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected void setUp()
    {
        // Parameters come first, because initializeSettings expects getParameters to be non-null.
        initializeParameters();
        initializeSettings();
    }

    public void initializeParameters()
    {
        // Every kind starts from the same shared static list of parameters.
        inheritParameters(REGISTERED_PARAMETERS);
    }

    /**
     * Runs after the parameters are collected.
     */
    public void initializeSettings()
    {
        assert getParameters() != null;
    }

    public abstract Class getInstanceClass();

    public boolean isAbstract()
    {
        // This is true when the described node class is abstract.
        return Modifier.isAbstract(getInstanceClass().getModifiers());
    }

    @Override
    protected AbstractNode createNode()
    {
        // This delegates, so a descriptor that creates nodes only overrides createInstance.
        return createInstance();
    }

    protected AbstractNode createInstance()
    {
        // This is the default for descriptors that create no nodes; calling it is an error.
        throw new IllegalStateException(getName() + " creates no nodes");
    }

    // By-id access; an id that no descriptor handles is an error.

    public boolean getBooleanValue(final Container container, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    public void setBooleanValue(final Container container, final int propertyId, final boolean value)
    {
        throw unknownId(propertyId);
    }

    public void updateBooleanValue(final Container container, final int propertyId, final boolean value)
    {
        throw unknownId(propertyId);
    }

    protected void restoreBooleanValue(final Container container, final int propertyId, final boolean value)
    {
        throw unknownId(propertyId);
    }

    public AbstractNode getNodeValue(final Container container, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    protected void restoreNodeValue(final Container container, final int propertyId, final AbstractNode value)
    {
        throw unknownId(propertyId);
    }

    public void addParameterListener(final Container container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    public void removeParameterListener(final Container container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }
}
