package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor base of element kinds: a singleton with a name and a numeric id, set up by
 * {@link #populateParameters()} and {@link #resetState()}, with attributes and by-id access to the
 * properties of its elements.
 */
public abstract class Hub extends ParameterSource2
{
    /**
     * The parameters that every element kind inherits.
     */
    public static final List PARAMETERS = new ArrayList();

    /**
     * Protected, so only subclasses create descriptors; the name and id go to the base unchanged.
     */
    protected Hub(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * The parameters are collected by {@link #populateParameters()}.
     */
    @Override
    public void configure()
    {
        // Setup runs in two phases. Here configure collects the parameters, and
        // completeConfiguration finishes later; each phase hands off to a hook that can be
        // overridden.
        populateParameters();
    }

    /**
     * Then {@link #resetState()} runs.
     */
    @Override
    public void completeConfiguration()
    {
        // This goes through resetState, which then runs the base completion. An override of
        // resetState that leaves out super skips the base completion.
        resetState();
    }

    public void populateParameters()
    {
        // Every kind starts from the shared PARAMETERS list. An override that does not call super
        // loses those parameters.
        inheritParameters(PARAMETERS);
    }

    /**
     * Collects the parameters of the parent descriptor first, then those of this one.
     */
    public void inheritFrom(final ParameterSource3 parent)
    {
        // A null parent throws NullPointerException.
        inheritParameters(parent.getParameters());
    }

    @Override
    protected void collectParameters(final List list)
    {
        // This is routed to addParameters, so subclasses extend that hook instead of this method.
        addParameters(list);
    }

    /**
     * Adds the inherited parameters; subclasses add their own after calling this.
     */
    protected void addParameters(final List list)
    {
        // This calls the base collection directly. Calling collectParameters here would loop back
        // into addParameters without end.
        super.collectParameters(list);
    }

    /**
     * Runs after the parameters are collected.
     */
    public void resetState()
    {
        // This calls the base completion, not completeConfiguration. The latter calls resetState
        // again and would recurse without end.
        super.completeConfiguration();
    }

    /**
     * The class of the elements of this kind; the node base unless the kind names its own.
     */
    public Class getElementClass()
    {
        // createItem instantiates whatever class this returns. A kind whose elements get created
        // must return a concrete node class with a no-argument constructor.
        return AbstractNode.class;
    }

    @Override
    public Class getInstanceClass()
    {
        // Kept equal to the element class, so both methods report the same type.
        return getElementClass();
    }

    /**
     * Whether the kind is left out where kinds are listed; set by the "hidden" attribute.
     */
    public boolean isHidden()
    {
        // Only Boolean.TRUE counts. An absent attribute, null, or the string "true" all read as
        // not hidden.
        return Boolean.TRUE.equals(getAttribute("hidden"));
    }

    @Override
    protected AbstractNode createInstance()
    {
        // Subclasses change creation by overriding createItem.
        return createItem();
    }

    /**
     * A new element of this kind: an instance of the element class, which must be concrete.
     */
    protected AbstractNode createItem()
    {
        final Class type = getElementClass();
        // Abstract kinds, and classes outside the node hierarchy, fail here before any reflection.
        if (isAbstract() || !AbstractNode.class.isAssignableFrom(type))
        {
            throw new IllegalStateException(getName() + " creates no elements of " + type.getName());
        }
        try
        {
            // Several failures end in the catch below: an abstract class, a missing or
            // inaccessible no-argument constructor, or a constructor that throws.
            return (AbstractNode) type.getDeclaredConstructor().newInstance();
        }
        catch (final ReflectiveOperationException e)
        {
            // The reflective cause is kept for the stack trace.
            throw new IllegalStateException(getName() + " cannot create " + type.getName(), e);
        }
    }

    // By-id access; an id that no descriptor handles is an error.

    protected void setIntPropertyForNode(final AbstractNode node, final int propertyId, final int value)
    {
        // Every by-id method here ends the chain. An override handles the ids it knows and passes
        // the rest to super, so an id that no descriptor knows fails here.
        throw unknownId(propertyId);
    }

    public int getIntValueForNode(final AbstractNode node, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    public Object runActionForContainer(final Container container, final int propertyId, final List list)
    {
        throw unknownId(propertyId);
    }

    public void commitValuePropertyForContainer(final Container container, final int propertyId, final ValueListener valueListener)
    {
        throw unknownId(propertyId);
    }

    public void writeValuePropertyForContainer(final Container container, final int propertyId, final ValueListener valueListener)
    {
        throw unknownId(propertyId);
    }

    public void writeStringPropertyForContainer(final Container container, final int propertyId, final String value)
    {
        throw unknownId(propertyId);
    }

    public void applyStringPropertyForContainer(final Container container, final int propertyId, final String value)
    {
        throw unknownId(propertyId);
    }

    protected void setStringPropertyForContainer(final Container container, final int propertyId, final String value)
    {
        throw unknownId(propertyId);
    }

    public String getStringPropertyForContainer(final Container container, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    public void applyValuePropertyForContainer(final Container container, final int propertyId, final ValueListener valueListener)
    {
        throw unknownId(propertyId);
    }

    public void setValuePropertyForContainer(final Container container, final int propertyId, final ValueListener valueListener)
    {
        throw unknownId(propertyId);
    }

    public void writeIntPropertyForContainer(final Container container, final int propertyId, final int value)
    {
        throw unknownId(propertyId);
    }

    public void applyIntPropertyForContainer(final Container container, final int propertyId, final int value)
    {
        throw unknownId(propertyId);
    }

    protected void setIntPropertyForContainer(final Container container, final int propertyId, final int value)
    {
        throw unknownId(propertyId);
    }

    public int getIntValueForContainer(final Container container, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    public void storeValuePropertyForContainer(final Container container, final int propertyId, final ValueListener valueListener)
    {
        throw unknownId(propertyId);
    }

    public void updateValuePropertyForContainer(final Container container, final int propertyId, final ValueListener valueListener)
    {
        throw unknownId(propertyId);
    }

    public void applyBooleanPropertyForContainer(final Container container, final int propertyId, final boolean value)
    {
        throw unknownId(propertyId);
    }

    protected void setBooleanPropertyForContainer(final Container container, final int propertyId, final boolean value)
    {
        throw unknownId(propertyId);
    }

    public boolean getBooleanPropertyForContainer(final Container container, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    // The same access for objects that are not nodes

    public void storeValuePropertyForObject(final PropertyObject object, final int propertyId, final ValueListener valueListener)
    {
        // The same rule applies to property objects: ids that are not handled go to super and
        // throw here.
        throw unknownId(propertyId);
    }

    public void updateValuePropertyForObject(final PropertyObject object, final int propertyId, final ValueListener valueListener)
    {
        throw unknownId(propertyId);
    }

    public void applyBooleanPropertyForObject(final PropertyObject object, final int propertyId, final boolean value)
    {
        throw unknownId(propertyId);
    }

    public boolean getBooleanPropertyForObject(final PropertyObject object, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    protected void setBooleanPropertyForObject(final PropertyObject object, final int propertyId, final boolean value)
    {
        throw unknownId(propertyId);
    }

    public void commitValuePropertyForObject(final PropertyObject object, final int propertyId, final ValueListener valueListener)
    {
        throw unknownId(propertyId);
    }

    public void writeValuePropertyForObject(final PropertyObject object, final int propertyId, final ValueListener valueListener)
    {
        throw unknownId(propertyId);
    }

    public void writeStringPropertyForObject(final PropertyObject object, final int propertyId, final String value)
    {
        throw unknownId(propertyId);
    }

    public String getStringPropertyForObject(final PropertyObject object, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    protected void setStringPropertyForObject(final PropertyObject object, final int propertyId, final String value)
    {
        throw unknownId(propertyId);
    }
}
