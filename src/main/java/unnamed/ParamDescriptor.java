package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor base of the kinds of panel values: a singleton with a name and a numeric id, set up by
 * {@link #initialize()} and {@link #postInitialize()}, whose objects are of {@link #getObjectClass()},
 * with by-key access to their string fields.
 */
public abstract class ParamDescriptor extends BaseObjectType implements ParamScale
{
    /**
     * The parameters that every kind of this base inherits.
     */
    public static final List PARAMETERS = new ArrayList();

    protected ParamDescriptor(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void populateParameters()
    {
        // Runs initialize, so a subclass that overrides initialize must call super to keep the
        // inherited PARAMETERS.
        initialize();
    }

    public void initialize()
    {
        // PARAMETERS is one static list shared by every kind of this base.
        inheritParameters(PARAMETERS);
    }

    @Override
    public void resetState()
    {
        // resetState goes through postInitialize; an override of postInitialize that skips super
        // drops the base reset.
        postInitialize();
    }

    /**
     * Runs after the parameters are collected.
     */
    public void postInitialize()
    {
        // Must call super, not this: calling resetState here would loop back into postInitialize
        // without end.
        super.resetState();
    }

    @Override
    public Class getElementClass()
    {
        // Routes to getObjectClass, so subclasses override getObjectClass, not this method.
        return getObjectClass();
    }

    public Class getObjectClass()
    {
        // Calls super; a call to this.getElementClass would recurse through the override above.
        return super.getElementClass();
    }

    /**
     * Whether the user may create objects of this kind.
     */
    public boolean isCreatable()
    {
        return isInstantiable();
    }

    /**
     * Whether the kind is for the program's own use only.
     */
    public boolean isInternal()
    {
        return isHidden();
    }

    /**
     * The path under which the kind is found.
     */
    public String getPath()
    {
        return getTypeName();
    }

    /**
     * The container of the values of this kind: the kind itself, under which the trackers keep the
     * values that follow it.
     */
    public ParamDescriptor getContainer()
    {
        // Returns itself, so the container is always this descriptor.
        return this;
    }

    /**
     * A new object of this kind with its default values.
     */
    public AbstractNode createDefaultObject()
    {
        return create();
    }

    @Override
    protected AbstractNode createItem()
    {
        // Routes to instantiate, so subclasses override instantiate, not createItem.
        return instantiate();
    }

    /**
     * A new object of this kind: an instance of the object class.
     */
    protected AbstractNode instantiate()
    {
        // Calls super; a call to this.createItem would recurse through the override above.
        return super.createItem();
    }

    // By-key access to the string fields of described objects; an id that no kind handles is an error.

    protected void assignField(final DescribedObject object, final int keyId, final String value)
    {
        // Every key id throws at this level; subclasses override these methods for the ids they
        // handle.
        throw unknownId(keyId);
    }

    public String getField(final DescribedObject object, final int keyId)
    {
        throw unknownId(keyId);
    }

    public void setField(final DescribedObject object, final int keyId, final String value)
    {
        throw unknownId(keyId);
    }

    public void changeField(final DescribedObject object, final int keyId, final String value)
    {
        throw unknownId(keyId);
    }

    public void addFieldListener(final DescribedObject object, final int keyId, final ValueListener listener)
    {
        throw unknownId(keyId);
    }

    public void removeFieldListener(final DescribedObject object, final int keyId, final ValueListener listener)
    {
        throw unknownId(keyId);
    }

    // The same for objects of the model; the container forms of the element kinds lead here.

    protected void assignObjectField(final Container object, final int keyId, final String value)
    {
        // Goes to the superclass implementation, not to the overrides below; those route back
        // here, so a call on this would recurse.
        super.setStringPropertyForContainer(object, keyId, value);
    }

    public String getObjectField(final Container object, final int keyId)
    {
        return super.getStringPropertyForContainer(object, keyId);
    }

    public void setObjectField(final Container object, final int keyId, final String value)
    {
        super.applyStringPropertyForContainer(object, keyId, value);
    }

    public void changeObjectField(final Container object, final int keyId, final String value)
    {
        super.writeStringPropertyForContainer(object, keyId, value);
    }

    public void addObjectListener(final Container object, final int keyId, final ValueListener listener)
    {
        // Container field listeners are not supported at this level; every id throws.
        throw unknownId(keyId);
    }

    public void removeObjectListener(final Container object, final int keyId, final ValueListener listener)
    {
        throw unknownId(keyId);
    }

    @Override
    protected void setStringPropertyForContainer(final Container container, final int propertyId, final String value)
    {
        // The superclass's container methods route to the object-field methods, so subclasses
        // customise those instead.
        assignObjectField(container, propertyId, value);
    }

    @Override
    public String getStringPropertyForContainer(final Container container, final int propertyId)
    {
        return getObjectField(container, propertyId);
    }

    @Override
    public void applyStringPropertyForContainer(final Container container, final int propertyId, final String value)
    {
        setObjectField(container, propertyId, value);
    }

    @Override
    public void writeStringPropertyForContainer(final Container container, final int propertyId, final String value)
    {
        changeObjectField(container, propertyId, value);
    }
}
