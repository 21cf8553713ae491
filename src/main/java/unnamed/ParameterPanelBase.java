package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor base of the parameter panels whose state is a node of type T: a singleton with a name
 * and a numeric id, its item parameter and parameter list, and by-id access to the properties of
 * its states. The panels handle the ids of their own properties and pass the others here, where an
 * id that nobody handles is an error.
 */
public abstract class ParameterPanelBase<T> extends DoubleParameterHandle
{
    /** The parameters the panel declares, filled by {@link #initialize2()}. */
    protected final List parameterList = new ArrayList();

    /**
     * Name and id go to the descriptor base; the list stays empty until initialize2 runs.
     */
    protected ParameterPanelBase(final String name, final int id)
    {
        super(name, id);
    }

    /** Collects the panel's parameters into {@link #parameterList}. */
    public void initialize2()
    {
        // Goes through the overridable addParameters, so subclass overrides take part; nothing
        // here clears the list first.
        addParameters(parameterList);
    }

    /** The panel's own parameters come after those it inherits, starting with its item. */
    @Override
    protected void addParameters(final List list)
    {
        // Inherited parameters go in first, so the item parameter follows them in the list.
        super.addParameters(list);
        addParameter(getItemParameter(), list);
    }

    /** The panel's nodes are its states. */
    @Override
    protected AbstractNode createInstance()
    {
        // The cast fails at run time if createState returns something that is not a node.
        return (AbstractNode) createState();
    }

    /** The parameter of the item the panel's state shows. */
    public abstract EnumParameter getItemParameter();

    /** The path of the panel's resources. */
    public abstract String getPath();

    /**
     * unknownId returns the exception and each accessor throws it, so getters compile without a
     * return. The plain setters are protected; the FromIndex and Alt variants are public.
     */
    protected void setIntProperty(final T container, final int propertyId, final int value)
    {
        throw unknownId(propertyId);
    }

    public int getIntProperty(final T container, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    public void setIntPropertyFromIndex(final T container, final int propertyId, final int value)
    {
        throw unknownId(propertyId);
    }

    public void setIntPropertyAlt(final T container, final int propertyId, final int value)
    {
        throw unknownId(propertyId);
    }

    /**
     * A listener setter, like every accessor below, reaches here only for an id the subclass did
     * not handle.
     */
    public void setValueProperty(final T container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    public void setValuePropertyAlt(final T container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    public void setValuePropertyFromIndex(final T container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    public void setValuePropertyAlt2(final T container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    /**
     * Boolean accessors follow the int pattern: protected plain setter, public getter and
     * variants.
     */
    protected void setBooleanProperty(final T container, final int propertyId, final boolean value)
    {
        throw unknownId(propertyId);
    }

    public boolean getBooleanProperty(final T container, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    public void setBooleanPropertyFromIndex(final T container, final int propertyId, final boolean value)
    {
        throw unknownId(propertyId);
    }

    public void setBooleanPropertyAlt(final T container, final int propertyId, final boolean value)
    {
        throw unknownId(propertyId);
    }

    public void setValueOfProperty(final T container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    public void setValueOfPropertyAlt(final T container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    /**
     * Reference accessors carry a node; the same id rule holds.
     */
    protected void setParameterRef(final T container, final int propertyId, final AbstractNode node)
    {
        throw unknownId(propertyId);
    }

    public AbstractNode getParameterRef(final T container, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    public void setParameterRefFromIndex(final T container, final int propertyId, final AbstractNode node)
    {
        throw unknownId(propertyId);
    }

    public void setParameterRefAlt(final T container, final int propertyId, final AbstractNode node)
    {
        throw unknownId(propertyId);
    }

    /**
     * Both secondary setters are protected, with no public variant or getter.
     */
    protected void setSecondaryValue(final T container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    protected void setSecondaryValueAlt(final T container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    /**
     * Double accessors follow the int pattern: protected plain setter, public getter and variants.
     */
    protected void setDoubleProperty(final T container, final int propertyId, final double value)
    {
        throw unknownId(propertyId);
    }

    public double getDoubleProperty(final T container, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    public void setDoublePropertyFromIndex(final T container, final int propertyId, final double value)
    {
        throw unknownId(propertyId);
    }

    public void setDoublePropertyAlt(final T container, final int propertyId, final double value)
    {
        throw unknownId(propertyId);
    }
}
