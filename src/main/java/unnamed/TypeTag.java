package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor base of the kinds of value atoms: a singleton with a name and a numeric id, set up by
 * {@link #register()} and {@link #complete()}, whose values are of {@link #getValueClass()}.
 */
public abstract class TypeTag extends DomainRef2
{
    /**
     * The parameters that every kind of this base inherits.
     */
    public static final List DEFAULT_ENTRIES = new ArrayList();

    protected TypeTag(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void populateParameters()
    {
        // The base parameter step is routed into register, so subclasses override register.
        register();
    }

    public void register()
    {
        // The default parent is the shared static list; the overload takes a different parent
        // list.
        register(DEFAULT_ENTRIES);
    }

    /**
     * Collects the parameters of this kind from the given parent list.
     */
    protected void register(final List parent)
    {
        inheritParameters(parent);
    }

    @Override
    public void resetState()
    {
        // The reset is routed through complete, and complete calls super.resetState. An override
        // of complete that skips super loses the base reset.
        complete();
    }

    /**
     * Runs after the parameters are collected.
     */
    public void complete()
    {
        super.resetState();
    }

    @Override
    public Class getElementClass()
    {
        return getValueClass();
    }

    public Class getValueClass()
    {
        // By default this is the base element class; overriding it also changes getElementClass.
        return super.getElementClass();
    }

    /**
     * Whether values of this kind refer to other nodes rather than hold their value themselves.
     */
    public boolean isReferenceType()
    {
        // The default is true; kinds that hold their own value override this.
        return true;
    }

    /**
     * The name of the track that values of this kind belong to; null when they belong to none.
     */
    public String getTrackName()
    {
        return null;
    }

    @Override
    protected AbstractNode createItem()
    {
        // The cast throws ClassCastException if createValue returns something other than an
        // AbstractNode.
        return (AbstractNode) createValue();
    }

    /**
     * A new value of this kind: an instance of the value class.
     */
    protected DuplicateRef createValue()
    {
        // The base item must be a DuplicateRef, or this cast throws.
        return (DuplicateRef) super.createItem();
    }
}
