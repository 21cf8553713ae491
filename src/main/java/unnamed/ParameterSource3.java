package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Descriptor of a kind of node: a singleton with a name and a numeric id, which gives the keys of
 * the properties that the nodes of its kind record changes and notify listeners under.
 */
public abstract class ParameterSource3 implements ParameterSource, ConfigFactory, ObjectType, BaseType, NodeDescriptor, IndexTag,
    ModeValue, ContextProvider, TypeInfo, ElementType, TypeSource, SpecView
{
    protected ParameterSource3(final String name, final int id)
    {
        // name must be given: it is the registry key and appears in error messages and toString.
        assert name != null;
        this.name = name;
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public int getId()
    {
        return id;
    }

    /**
     * The key of the named property, created on first use and the same object afterwards.
     */
    protected final synchronized DescriptorKey key(final String property)
    {
        // Synchronized on the descriptor, so two threads asking for the same name get one key
        // object.
        DescriptorKey key = keys.get(property);
        if (key == null)
        {
            key = new DescriptorKey(this, property);
            keys.put(property, key);
        }
        return key;
    }

    // Registration: the descriptors known to the program, found by id or by name

    /**
     * Registers the descriptor under its id and name and sets it up (collects its parameters) the first
     * time; registering it again does nothing. Another descriptor with the same id or name is an error.
     */
    public static void register(final ParameterSource3 descriptor)
    {
        assert descriptor != null;
        // The BY_NAME lock guards both maps, so the checks and the puts happen as one step.
        synchronized (BY_NAME)
        {
            final ParameterSource3 sameName = BY_NAME.get(descriptor.name);
            // Id 0 means no id: such descriptors are kept by name only and never clash by id.
            final ParameterSource3 sameId = descriptor.id != 0 ? BY_ID.get(descriptor.id) : null;
            // Checked first, so registering the same object again returns without an error or a
            // second setUp.
            if (sameName == descriptor)
            {
                return;
            }
            if (sameName != null)
            {
                throw new IllegalStateException("descriptor name " + descriptor.name + " taken by " + sameName);
            }
            if (sameId != null)
            {
                throw new IllegalStateException("descriptor id " + descriptor.id + " taken by " + sameId);
            }
            BY_NAME.put(descriptor.name, descriptor);
            if (descriptor.id != 0)
            {
                BY_ID.put(descriptor.id, descriptor);
            }
        }
        // setUp runs outside the lock and only after a first registration.
        descriptor.setUp();
    }

    /**
     * The registered descriptor with the given id, or null.
     */
    public static ParameterSource3 forId(final int id)
    {
        synchronized (BY_NAME)
        {
            return BY_ID.get(id);
        }
    }

    /**
     * The registered descriptor with the given name, or null.
     */
    public static ParameterSource3 forName(final String name)
    {
        synchronized (BY_NAME)
        {
            return BY_NAME.get(name);
        }
    }

    // Parameters

    /**
     * Sets the descriptor up once it is registered; the bases map it onto their own steps.
     */
    protected void setUp()
    {
        inheritParameters(Collections.emptyList());
    }

    /**
     * Collects the parameters of this descriptor: those of the given parent list first, then its own.
     */
    protected void inheritParameters(final List parent)
    {
        assert parent != null;
        // inherited is set first because collectParameters reads it to add the parent's
        // parameters.
        inherited = parent;
        final List list = new ArrayList();
        collectParameters(list);
        final HashMap<Integer, Object> ids = new HashMap<>();
        for (final Object parameter : list)
        {
            final int parameterId = parameterId(parameter);
            // Id 0 marks a parameter without an id, and any number of them may share it. A
            // non-zero id seen twice throws before parameters or parametersById change, so both
            // keep their previous contents.
            if (parameterId != 0 && ids.put(parameterId, parameter) != null)
            {
                throw new IllegalStateException("parameter id " + parameterId + " twice in " + name);
            }
        }
        // Read-only to callers and replaced whole on each call.
        parameters = Collections.unmodifiableList(list);
        parametersById = ids;
    }

    /**
     * Adds the inherited parameters; subclasses add their own after calling this.
     */
    protected void collectParameters(final List list)
    {
        list.addAll(inherited);
    }

    /**
     * Adds the parameter unless the list holds it already (a kind that inherits from another adds the
     * parameters it shares with it once).
     */
    protected void addParameter(final Object parameter, final List list)
    {
        assert parameter != null;
        // contains compares with equals and scans the whole list.
        if (!list.contains(parameter))
        {
            list.add(parameter);
        }
    }

    /**
     * The parent parameters this descriptor was last set up from.
     */
    protected List getInheritedParameters()
    {
        return inherited;
    }

    public List getParameters()
    {
        return parameters;
    }

    /**
     * The parameter with the given id, or null when the descriptor has none.
     */
    public Object getParameter(final int parameterId)
    {
        return parametersById.get(parameterId);
    }

    private static int parameterId(final Object parameter)
    {
        // A parameter of any kind not listed here gets 0, so it is left out of parametersById.
        if (parameter instanceof DoubleParameter)
        {
            return ((DoubleParameter) parameter).getId();
        }
        if (parameter instanceof StringParameter)
        {
            return ((StringParameter) parameter).getId();
        }
        if (parameter instanceof ByteParameter)
        {
            return ((ByteParameter) parameter).getId();
        }
        if (parameter instanceof BooleanParameter)
        {
            return ((BooleanParameter) parameter).getId();
        }
        if (parameter instanceof ObjectParameter)
        {
            return ((ObjectParameter) parameter).getId();
        }
        if (parameter instanceof ActionParameter)
        {
            return ((ActionParameter) parameter).getId();
        }
        if (parameter instanceof EnumParameter)
        {
            return ((EnumParameter) parameter).getId();
        }
        return 0;
    }

    // By-id dispatch: the descriptors handle the ids of their own properties and pass the others up

    /**
     * The error for a property id that neither the descriptor nor its bases handle.
     */
    protected IllegalArgumentException unknownId(final int propertyId)
    {
        // Returned, not thrown, so callers write "throw unknownId(id)" and the compiler sees that
        // branch end.
        return new IllegalArgumentException("no property " + propertyId + " in " + this);
    }

    // Property values: the descriptors that give their nodes' properties as values read, write and
    // follow them; the keys they don't handle are errors

    public Object getPropertyValue(final Object node, final DescriptorKey key)
    {
        // This base handles no keys, so every call throws unless a subclass handles the key first.
        throw unknownProperty(key);
    }

    public void setPropertyValue(final Object node, final DescriptorKey key, final Object value)
    {
        throw unknownProperty(key);
    }

    public void addPropertyListener(final Object node, final DescriptorKey key, final ValueListener listener)
    {
        throw unknownProperty(key);
    }

    /** The least value of a number property. */
    public Object getMinValue(final DescriptorKey key)
    {
        throw unknownProperty(key);
    }

    /** The greatest value of a number property. */
    public Object getMaxValue(final DescriptorKey key)
    {
        throw unknownProperty(key);
    }

    protected IllegalArgumentException unknownProperty(final DescriptorKey key)
    {
        return new IllegalArgumentException("no property " + key.getName() + " in " + this);
    }

    /**
     * The node that stands for this kind when no other is given.
     */
    public com.drarovan.ramona.core.AbstractNode getDefaultNode()
    {
        synchronized (this)
        {
            // Created once under the descriptor's lock, the same lock key uses; later calls return
            // that node.
            if (defaultNode == null)
            {
                defaultNode = createNode();
            }
            return defaultNode;
        }
    }

    /**
     * A new node of this kind.
     */
    protected com.drarovan.ramona.core.AbstractNode createNode()
    {
        // Descriptors whose kind has nodes override this; the rest throw.
        throw new IllegalStateException(name + " creates no nodes");
    }

    public com.drarovan.ramona.core.AbstractNode create()
    {
        // A new node on each call, unlike getDefaultNode.
        return createNode();
    }

    @Override
    public String toString()
    {
        // For example "parameter_set (0)".
        return name + " (" + id + ")";
    }

    /**
     * Plain HashMaps; every access to either one goes through the BY_NAME lock.
     */
    private static final HashMap<Integer, ParameterSource3> BY_ID = new HashMap<>();
    private static final HashMap<String, ParameterSource3> BY_NAME = new HashMap<>();

    private final String name;
    private final int id;
    private final HashMap<String, DescriptorKey> keys = new HashMap<>();
    private List inherited = Collections.emptyList();
    private List parameters = Collections.emptyList();
    private HashMap<Integer, Object> parametersById = new HashMap<>();
    private com.drarovan.ramona.core.AbstractNode defaultNode;
}
