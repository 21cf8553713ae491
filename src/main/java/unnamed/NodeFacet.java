package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor base of widget and record kinds: a singleton with a name and a numeric id.
 * {@link #PARAMETERS} collects the parameters that the kinds add when they are set up.
 */
public abstract class NodeFacet<T> extends ChannelHost<T>
{
    /**
     * One list shared by every kind. defaultFields, DEFAULT_CELLS and ALL_PARAMETERS are this same
     * object, so an addition made through any of these names shows under all of them.
     */
    public static final List PARAMETERS = new ArrayList();

    public static final List defaultFields = PARAMETERS;

    protected NodeFacet(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Collects the parameters ({@link #addParameters()}), then runs {@link #reset()}.
     */
    @Override
    protected void setUp()
    {
        // The parameters must be collected before reset, because reset asserts that getParameters
        // is non-null.
        addParameters();
        reset();
    }

    /**
     * Collects the parameters of this kind after those every kind of this base shares.
     */
    public void addParameters()
    {
        // Has the same effect as registerParameters and initialize(), which pass this same list.
        inheritParameters(PARAMETERS);
    }

    @Override
    protected void collectParameters(final List list)
    {
        // Routed through addParametersTo so that kinds override that method and call super first.
        // This keeps the inherited parameters ahead of their own.
        addParametersTo(list);
    }

    /**
     * Adds the inherited parameters to the list; kinds add their own after calling this.
     */
    protected void addParametersTo(final List list)
    {
        super.collectParameters(list);
    }

    /**
     * Runs after the parameters are collected.
     */
    public void reset()
    {
        assert getParameters() != null;
    }

    /**
     * The class of the objects of this kind: the widget state class.
     */
    public Class getInstanceClass()
    {
        // The chain runs getInstanceClass, getParamClass, getRecordClass, getStateClass.
        // Overriding one link changes every name above it, and by default all of them give
        // WidgetState.class.
        return getParamClass();
    }

    /** The class of the objects of this kind, under the name the cell kinds give it. */
    public Class getParamClass()
    {
        return getRecordClass();
    }

    /** The class of the objects of this kind, under the name the record kinds give it. */
    public Class getRecordClass()
    {
        return getStateClass();
    }

    @Override
    protected AbstractNode createNode()
    {
        // createNode, createInstance and createItem all end in createParam. A kind that creates
        // objects overrides one of them; otherwise the base throws IllegalStateException with the
        // kind's name.
        return createInstance();
    }

    /**
     * A new object of this kind; the kinds that create objects give them here.
     */
    protected AbstractNode createInstance()
    {
        return createParam();
    }

    /** A new object of this kind, under the name the record kinds give it. */
    protected AbstractNode createItem()
    {
        return createParam();
    }

    /** A new object of this kind, under the name the cell kinds give it. */
    protected AbstractNode createParam()
    {
        throw new IllegalStateException(getName() + " creates no objects");
    }

    /** The shared parameter list, under the name the cell kinds start from. */
    public static final List DEFAULT_CELLS = PARAMETERS;

    /** Collects the parameters of this kind after the shared ones. */
    public void initialize()
    {
        // DEFAULT_CELLS is PARAMETERS, so this collects the same parameters as addParameters().
        initialize(DEFAULT_CELLS);
    }

    /** Collects the parameters of this kind after those of the given parent list. */
    protected void initialize(final List cells)
    {
        inheritParameters(cells);
    }

    /** Runs after the parameters are collected, as {@link #reset()}. */
    public void finish()
    {
        reset();
    }

    /** Collects the parameters of this kind after the shared ones, as {@link #initialize()}. */
    public void init()
    {
        initialize();
    }

    /** Collects the parameters of this kind after those of the given parent list, as {@link #initialize(List)}. */
    protected void initFields(final List fields)
    {
        initialize(fields);
    }

    protected void addField(final Object field, final List fields)
    {
        addParameter(field, fields);
    }

    /** Runs after the parameters are collected, as {@link #finish()}. */
    public void finishInit()
    {
        finish();
    }

    // The node fields of the kind's records by id, for the node lines the records are seen as; the
    // kinds handle their own ids, any other id is unknown.

    public AbstractNode getField(final BaseObject6 record, final int fieldId)
    {
        // unknownId supplies the exception and throw raises it. The throw also lets the non-void
        // getters compile without a return.
        throw unknownId(fieldId);
    }

    protected void storeField(final BaseObject6 record, final int fieldId, final AbstractNode value)
    {
        throw unknownId(fieldId);
    }

    public AbstractNode getField(final Component record, final int fieldId)
    {
        throw unknownId(fieldId);
    }

    protected void storeField(final Component record, final int fieldId, final AbstractNode value)
    {
        throw unknownId(fieldId);
    }

    public AbstractNode readField(final com.drarovan.ramona.core.Container record, final int fieldId)
    {
        throw unknownId(fieldId);
    }

    protected void writeField(final com.drarovan.ramona.core.Container record, final int fieldId, final AbstractNode value)
    {
        throw unknownId(fieldId);
    }

    /**
     * The parameters every kind of this base shares, under the name the kinds use.
     */
    public static final List ALL_PARAMETERS = PARAMETERS;

    /**
     * Collects the parameters of this kind after those in {@link #ALL_PARAMETERS}.
     */
    public void registerParameters()
    {
        inheritParameters(ALL_PARAMETERS);
    }

    /**
     * Runs after the parameters are collected, as {@link #reset()}.
     */
    public void setup()
    {
        reset();
    }

    // By-id dispatch on the kind's objects: the kinds handle their own ids, any other id is unknown

    protected void storeBoolean(final T object, final int parameterId, final boolean value)
    {
        // Every id-based hook in this base throws for any id. A kind that overrides one must
        // handle its own ids, because the base knows none.
        throw unknownId(parameterId);
    }

    public boolean getBoolean(final T object, final int parameterId)
    {
        throw unknownId(parameterId);
    }

    public void setBoolean(final T object, final int parameterId, final boolean value)
    {
        throw unknownId(parameterId);
    }

    public void applyBoolean(final T object, final int parameterId, final boolean value)
    {
        throw unknownId(parameterId);
    }

    public void addListener(final T object, final int parameterId, final ValueListener listener)
    {
        throw unknownId(parameterId);
    }

    public void removeListener(final T object, final int parameterId, final ValueListener listener)
    {
        throw unknownId(parameterId);
    }

    // The node references by id, under the names the cell kinds use.

    protected void assignRef(final T object, final int parameterId, final AbstractNode node)
    {
        // The ref methods forward to the object methods, so a kind overrides only storeObject,
        // getObject, setObject or applyObject.
        storeObject(object, parameterId, node);
    }

    public AbstractNode readRef(final T object, final int parameterId)
    {
        // Throws ClassCastException if the value stored for the id isn't an AbstractNode.
        return (AbstractNode) getObject(object, parameterId);
    }

    public void writeRef(final T object, final int parameterId, final AbstractNode node)
    {
        setObject(object, parameterId, node);
    }

    public void bindParent(final T object, final int parameterId, final AbstractNode node)
    {
        applyObject(object, parameterId, node);
    }

    protected void storeObject(final T object, final int parameterId, final Object value)
    {
        throw unknownId(parameterId);
    }

    public Object getObject(final T object, final int parameterId)
    {
        throw unknownId(parameterId);
    }

    public void setObject(final T object, final int parameterId, final Object value)
    {
        throw unknownId(parameterId);
    }

    public void applyObject(final T object, final int parameterId, final Object value)
    {
        throw unknownId(parameterId);
    }

    public void addObjectListener(final T object, final int parameterId, final ValueListener listener)
    {
        throw unknownId(parameterId);
    }

    public void removeObjectListener(final T object, final int parameterId, final ValueListener listener)
    {
        throw unknownId(parameterId);
    }

    /**
     * The class of the widget state that kinds of this base describe.
     */
    public Class<?> getStateClass()
    {
        return WidgetState.class;
    }

    /**
     * The folder of the widget library the kind is listed under; the root unless the kind names one.
     */
    public String getCategory()
    {
        // getCategory and getGroupName both defer to getPackageName. Overriding that one method
        // moves the kind under all three names, and the empty string is the root.
        return getPackageName();
    }

    /** The folder of the widget library the kind is listed under, under the name the cell kinds use. */
    public String getPackageName()
    {
        return "";
    }

    /** The folder of the widget library the kind is listed under, under the name the record kinds use. */
    public String getGroupName()
    {
        return getPackageName();
    }

    // By-id access to the node properties of a widget state: the track, notification centre and pinned
    // node are common to all widget states; an id that no descriptor handles is an error.

    public AbstractNode getParameterValue(final WidgetState state, final int parameterId)
    {
        // Only these three ids are common to all widget states; keep this switch in step with
        // setParameterValue's.
        switch (parameterId)
        {
        case 7598:
            return state.getTrack();
        case 7605:
            return state.getNotificationCenter();
        case 7661:
            return state.getPinned();
        default:
            throw unknownId(parameterId);
        }
    }

    protected void setParameterValue(final WidgetState state, final int parameterId, final AbstractNode value)
    {
        switch (parameterId)
        {
        // Uses the same three ids as getParameterValue. Any other id throws before anything is
        // set.
        case 7598:
            state.setTrack(value);
            break;
        case 7605:
            state.setNotificationCenter(value);
            break;
        case 7661:
            state.setPinned(value);
            break;
        default:
            throw unknownId(parameterId);
        }
    }
}
