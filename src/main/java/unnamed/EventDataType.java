package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DataObject;

/**
 * Descriptor base of the kinds of event data: a singleton with a name and a numeric id that inherits
 * the parameters of its parent kind ({@link #initParameters()}), whose state nodes are of
 * {@link #getStateClass()}, with by-id access to their int fields. {@link #BASE} is the plain event,
 * the parent of the others (the first commit gives it no id of its own).
 */
public class EventDataType extends BaseObjectType
{
    /**
     * Built when the class loads, with id 0; Types.getBaseType always returns it.
     */
    public static final EventDataType BASE = new EventDataType("event_data", 0);

    protected EventDataType(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * The event kinds known to the program.
     */
    public static Registry getRegistry()
    {
        return REGISTRY;
    }

    @Override
    public void populateParameters()
    {
        // The hook runs through initParameters, so a kind that overrides initParameters without
        // calling super skips the base collection.
        initParameters();
    }

    /**
     * Chooses the parent kind whose parameters this kind inherits; the plain event has none.
     */
    public void initParameters()
    {
        super.populateParameters();
    }

    /**
     * Inherits the parameters of the parent kind.
     */
    protected void setParent(final EventDataType parent)
    {
        // A kind can neither inherit from null nor from itself.
        assert parent != null && parent != this;
        inheritFrom(parent);
    }

    @Override
    public void resetState()
    {
        // reset follows the same pattern: an override that does not call super skips the base
        // reset.
        reset();
    }

    /**
     * Runs after the parameters are collected.
     */
    public void reset()
    {
        super.resetState();
    }

    @Override
    public Class getElementClass()
    {
        return getStateClass();
    }

    /**
     * Must not call getElementClass, which calls back here and would recurse without end.
     */
    public Class getStateClass()
    {
        return super.getElementClass();
    }

    /**
     * Whether events may leave the data of this kind out.
     */
    public boolean isOptional()
    {
        return true;
    }

    /**
     * Whether the data of this kind comes from an event source, such as a key pressed.
     */
    public boolean isEventSource()
    {
        return false;
    }

    // By-id access to int fields; the kinds handle their own ids and pass the others here, where an
    // id that nobody handles is an error.

    protected void setNodeIntField(final AbstractNode node, final int id, final int value)
    {
        super.setIntPropertyForNode(node, id, value);
    }

    /**
     * The same holds for the int fields: the public and the overridden forms call each other, so
     * only one of each pair may reach super.
     */
    public int getNodeIntField(final AbstractNode node, final int id)
    {
        return super.getIntValueForNode(node, id);
    }

    @Override
    protected void setIntPropertyForNode(final AbstractNode node, final int id, final int value)
    {
        setNodeIntField(node, id, value);
    }

    @Override
    public int getIntValueForNode(final AbstractNode node, final int id)
    {
        return getNodeIntField(node, id);
    }

    public void setObjectIntValue(final DataObject object, final int id, final int value)
    {
        // No id is handled here: every call throws unless a kind overrides the method and handles
        // its ids.
        throw unknownId(id);
    }

    protected void setObjectIntField(final DataObject object, final int id, final int value)
    {
        throw unknownId(id);
    }

    public int getObjectIntField(final DataObject object, final int id)
    {
        throw unknownId(id);
    }

    /**
     * Adds the listener to the field with the id.
     */
    public void setObjectIntWrapperField(final DataObject object, final int id, final ValueListener listener)
    {
        throw unknownId(id);
    }

    /**
     * Removes the listener from the field with the id.
     */
    public void setObjectIntWrapperValue(final DataObject object, final int id, final ValueListener listener)
    {
        throw unknownId(id);
    }

    /**
     * The registry of event kinds: the kinds, and among them the base kind that the others inherit from.
     */
    public static final class Registry
    {
        private final Types types = new Types();

        private Registry()
        {
        }

        public Types getTypes()
        {
            return types;
        }
    }

    /**
     * The kinds of event data.
     */
    public static final class Types
    {
        private Types()
        {
        }

        public EventDataType getBaseType()
        {
            return BASE;
        }
    }

    /**
     * Initialized after BASE, in text order, so code run while BASE is built would see getRegistry
     * return null.
     */
    private static final Registry REGISTRY = new Registry();
}
