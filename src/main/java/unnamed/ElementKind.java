package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor base of the element kinds: a singleton with a name and a numeric id, set up by
 * {@link #configure(List)} and {@link #finishConfiguration()}, whose elements are of
 * {@link #getSelectionClass()} and show the item that {@link #getSelectionProperties()} refers to.
 */
public abstract class ElementKind extends WidgetKind
{
    /**
     * The parameters that every element kind inherits.
     */
    public static final List DEFAULT_ACTIONS = new ArrayList();

    protected ElementKind(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void configure()
    {
        // Every kind configured this way starts from the one shared static DEFAULT_ACTIONS list.
        configure(DEFAULT_ACTIONS);
    }

    /**
     * Collects the parameters of this kind from the given parent list.
     */
    protected void configure(final List parent)
    {
        applyConfiguration(parent);
    }

    @Override
    public void completeConfiguration()
    {
        finishConfiguration();
    }

    /**
     * Runs after the parameters are collected.
     */
    public void finishConfiguration()
    {
        // This calls the super method directly, because calling this.completeConfiguration would
        // loop back here.
        super.completeConfiguration();
    }

    @Override
    public Class getInstanceClass()
    {
        // Instances of this kind are of the selection class.
        return getSelectionClass();
    }

    public abstract Class getSelectionClass();

    @Override
    public boolean isAbstract()
    {
        // isAbstract forwards to isAbstractKind, so a subclass that overrides isAbstractKind also
        // changes what createItem checks.
        return isAbstractKind();
    }

    public boolean isAbstractKind()
    {
        // This reads the base's value through super, because isAbstract itself would loop back
        // here.
        return super.isAbstract();
    }

    /**
     * Where the resources of the elements of this kind are found.
     */
    public String getResourcePath()
    {
        // The kind's name doubles as its resource path unless a subclass overrides this.
        return getName();
    }

    /**
     * The parameter that refers to the item the elements of this kind show.
     */
    public abstract EnumParameter getSelectionProperties();

    @Override
    protected AbstractNode createInstance()
    {
        return createItem();
    }

    /**
     * A new element of this kind: an instance of the selection class.
     */
    protected AbstractItem createItem()
    {
        final Class type = getSelectionClass();
        // Abstract kinds, and selection classes that are not items, are refused before any
        // reflection is tried.
        if (isAbstract() || !AbstractItem.class.isAssignableFrom(type))
        {
            throw new IllegalStateException(getName() + " creates no elements of " + type.getName());
        }
        try
        {
            // The selection class needs an accessible no-argument constructor. Reflection failures
            // come out as IllegalStateException with the cause attached.
            return (AbstractItem) type.getDeclaredConstructor().newInstance();
        }
        catch (final ReflectiveOperationException e)
        {
            throw new IllegalStateException(getName() + " cannot create " + type.getName(), e);
        }
    }
}
