package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * Descriptor of a kind of parameter state; {@link #INSTANCE} describes the plain level parameter
 * (the first commit gives it no id of its own).
 */
public class ParameterType9<T> extends NodeType
    implements ContainerType, TypeDescriptor, ElementType, Controller, ContextRef
{
    /**
     * Shared raw-typed descriptor of the plain level parameter; its createNode gives a new
     * Parameter3ParameterNode.
     */
    public static final ParameterType9 INSTANCE = new ParameterType9("parameter_state", 0)
    {
        @Override
        protected com.drarovan.ramona.core.AbstractNode createNode()
        {
            return new Parameter3ParameterNode();
        }
    };

    /**
     * Protected so that kinds can subclass it; the name and id pass to NodeType unchanged.
     */
    protected ParameterType9(final String name, final int id)
    {
        super(name, id);
    }

    public DescriptorKey amountProperty()
    {
        return key("amount");
    }

    public DescriptorKey enabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey levelProperty()
    {
        return key("level");
    }

    // By-id access to the double properties of a node; the descriptors handle their own ids and
    // pass the others here, where an id that nobody handles is an error.

    public double getContainerValue(final Container container, final int propertyId)
    {
        // End of the chain: any id that no kind handled reaches this point and throws.
        throw unknownId(propertyId);
    }

    public void setContainerValue(final Container container, final int propertyId, final double value)
    {
        throw unknownId(propertyId);
    }

    public void updateContainerValue(final Container container, final int propertyId, final double value)
    {
        throw unknownId(propertyId);
    }

    /**
     * Writes the field without change check or notification, as when a node is restored.
     */
    protected void storeContainerValue(final Container container, final int propertyId, final double value)
    {
        throw unknownId(propertyId);
    }

    public void addContainerListener(final Container container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    public void removeContainerListener(final Container container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    // Kinds whose values sit in a settings object: the settings are read and written by parameter
    // id; the kinds handle their own ids and pass the others here, where an id that nobody handles
    // is an error.

    /**
     * Collects the kind's parameters into the parameter list of its owner's model.
     */
    public void register()
    {
        // The list filled is the one that getOwner().getModel() gives, not settingsModel's.
        collectParameters(getOwner().getModel().getParameters());
    }

    /**
     * Sets the kind's parameters up again from the shared ones, as registering the descriptor does.
     */
    public void initialize()
    {
        // Same as ParameterType.initialize: it calls setUp on each call.
        setUp();
    }

    /**
     * The key that the owner of the kind's values is recorded under; its model keeps the
     * parameters {@link #register()} collects.
     */
    public DescriptorKey getOwner()
    {
        return key("owner");
    }

    /**
     * The model of the kind's settings: the parameters registered for them.
     */
    public Model getSettingsModel()
    {
        return settingsModel;
    }

    public Class getSettingsClass()
    {
        return com.drarovan.ramona.core.ParameterSettings.class;
    }

    /**
     * Whether the kind's settings hold several values.
     */
    public boolean isComposite()
    {
        // getParameters is called twice; a null list counts as not composite, as do lists of 0 or
        // 1 entries, so only 2 or more entries give true.
        return getParameters() != null && getParameters().size() > 1;
    }

    /**
     * Whether the kind is left out of the lists of kinds shown to the user.
     */
    public boolean isHidden()
    {
        // False at this level; kinds that are to be hidden override it.
        return false;
    }

    /**
     * New settings of this kind, as {@link #instantiateSettings()}.
     */
    public com.drarovan.ramona.core.ParameterSettings getDefaultSettings()
    {
        // Throws wherever instantiateSettings throws, so kinds without settings have no defaults
        // either.
        return instantiateSettings();
    }

    /**
     * New settings of this kind; the kinds that keep settings create theirs.
     */
    protected com.drarovan.ramona.core.ParameterSettings instantiateSettings()
    {
        // Throws instead of returning null, so a kind without settings fails at this call rather
        // than at a later one.
        throw new IllegalStateException(getName() + " keeps no settings");
    }

    protected void setValue(final com.drarovan.ramona.core.ParameterSettings settings, final int propertyId, final int value)
    {
        throw unknownId(propertyId);
    }

    public int getValue(final com.drarovan.ramona.core.ParameterSettings settings, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    /**
     * Every id throws here, so no bound is kept at this level; the kinds store their own min and
     * max.
     */
    public void setMin(final com.drarovan.ramona.core.SettingsBase settings, final int propertyId, final int min)
    {
        throw unknownId(propertyId);
    }

    public void setMax(final com.drarovan.ramona.core.SettingsBase settings, final int propertyId, final int max)
    {
        throw unknownId(propertyId);
    }

    public void addListener(final com.drarovan.ramona.core.SettingsBase settings, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    public void removeListener(final com.drarovan.ramona.core.SettingsBase settings, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    /**
     * Writes the value without change check or notification, as when settings are restored.
     */
    protected void storeValue(final com.drarovan.ramona.core.SettingsBase settings, final int propertyId, final int value)
    {
        throw unknownId(propertyId);
    }

    public int readValue(final com.drarovan.ramona.core.SettingsBase settings, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    // The boolean and string properties of a node, by id, as the double properties above

    public boolean getBooleanEbc(final Container container, final int propertyId)
    {
        // The boolean and string by-id methods end here for ids that no kind handles, as the
        // double ones do.
        throw unknownId(propertyId);
    }

    public void setBooleanEbc(final Container container, final int propertyId, final boolean value)
    {
        throw unknownId(propertyId);
    }

    public void storeBooleanEbc(final Container container, final int propertyId, final boolean value)
    {
        throw unknownId(propertyId);
    }

    protected void applyBooleanEbc(final Container container, final int propertyId, final boolean value)
    {
        throw unknownId(propertyId);
    }

    public String getStringEbc(final Container container, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    public void setStringEbc(final Container container, final int propertyId, final String value)
    {
        throw unknownId(propertyId);
    }

    public void storeStringEbc(final Container container, final int propertyId, final String value)
    {
        throw unknownId(propertyId);
    }

    protected void applyStringEbc(final Container container, final int propertyId, final String value)
    {
        throw unknownId(propertyId);
    }

    public void addBooleanEbcListener(final Container container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    public void removeBooleanEbcListener(final Container container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    public void bindBooleanEbc(final Container container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    public void addBooleanEbcBinding(final Container container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    // Kinds whose objects are the states of a style: the properties of a state are read and written
    // by id, by the kind of value; the kinds handle their own ids and pass the others here, where an
    // id that nobody handles is an error.

    /**
     * Collects the kind's properties into the property list of its context's settings.
     */
    public void registerAll()
    {
        // getContext() is this, so unless getSettings is overridden, this collects into
        // settingsModel's list, the same list as baseProperties.
        collectProperties(getContext().getSettings().getList());
    }

    /**
     * The descriptor seen as the context of the states it describes.
     */
    public ContextRef getContext()
    {
        // Returns this; a kind that needs a separate context must override it.
        return this;
    }

    /**
     * The settings model of the kind, as its context gives it.
     */
    @Override
    public Model getSettings()
    {
        // The same Model as getSettingsModel, so registered parameters and properties share one
        // list.
        return settingsModel;
    }

    /**
     * Adds the kind's properties to the list: the inherited ones first, as {@link #collectParameters(List)}.
     */
    protected void collectProperties(final java.util.List list)
    {
        // Delegates to collectParameters, so overriding either one changes what both add.
        collectParameters(list);
    }

    protected void addProperty(final Object property, final java.util.List list)
    {
        addParameter(property, list);
    }

    /** The same as {@link #registerAll()}: collects the kind's properties into {@link #baseProperties}. */
    public void initPropertyList()
    {
        registerAll();
    }

    /** The same as {@link #addProperty}. */
    protected void collectProperty(final Object property, final java.util.List list)
    {
        addProperty(property, list);
    }

    /**
     * The class of the states of this kind; a kind that creates states gives the class of those.
     */
    public Class getStateClass()
    {
        // Object.class for kinds that create no states, matching createState, which throws here.
        return Object.class;
    }

    /**
     * A new state of this kind; the kinds that describe states create theirs.
     */
    protected T createState()
    {
        // Kinds that create states override both this and getStateClass, which must give the class
        // of what this returns.
        throw new IllegalStateException(getName() + " creates no states");
    }

    /**
     * Whether the kind is kept only so that old documents can still be read.
     */
    public boolean isLegacy()
    {
        // False at this level; only kinds kept for old documents override it.
        return false;
    }

    protected void writeDouble(final T state, final int id, final double value)
    {
        // Like the node and settings methods, each by-id state accessor throws for an id that no
        // kind handled.
        throw unknownId(id);
    }

    public double readDouble(final T state, final int id)
    {
        throw unknownId(id);
    }

    public void setDouble(final T state, final int id, final double value)
    {
        throw unknownId(id);
    }

    public void applyDouble(final T state, final int id, final double value)
    {
        throw unknownId(id);
    }

    public void addListener(final T state, final int id, final ValueListener listener)
    {
        throw unknownId(id);
    }

    public void removeListener(final T state, final int id, final ValueListener listener)
    {
        throw unknownId(id);
    }

    public void addStringListener(final T state, final int id, final ValueListener listener)
    {
        throw unknownId(id);
    }

    public void removeStringListener(final T state, final int id, final ValueListener listener)
    {
        throw unknownId(id);
    }

    protected void addNodeListener(final T state, final int id, final ValueListener listener)
    {
        throw unknownId(id);
    }

    protected void removeNodeListener(final T state, final int id, final ValueListener listener)
    {
        throw unknownId(id);
    }

    public String readString(final T state, final int id)
    {
        throw unknownId(id);
    }

    protected void writeString(final T state, final int id, final String value)
    {
        throw unknownId(id);
    }

    public void setString(final T state, final int id, final String value)
    {
        throw unknownId(id);
    }

    public void applyString(final T state, final int id, final String value)
    {
        throw unknownId(id);
    }

    protected void writeNode(final T state, final int id, final com.drarovan.ramona.core.AbstractNode node)
    {
        throw unknownId(id);
    }

    public com.drarovan.ramona.core.AbstractNode readNode(final T state, final int id)
    {
        throw unknownId(id);
    }

    public void bindNode(final T state, final int id, final com.drarovan.ramona.core.AbstractNode node)
    {
        throw unknownId(id);
    }

    public void setNode(final T state, final int id, final com.drarovan.ramona.core.AbstractNode node)
    {
        throw unknownId(id);
    }

    /**
     * The model of a kind's settings: the parameters registered for them.
     */
    public static final class Model
    {
        /**
         * Both accessors give the same live list, not a copy, so adding through either shows in
         * both.
         */
        public java.util.List getParameters()
        {
            return parameters;
        }

        /** The registered parameters, as {@link #getParameters()}. */
        public java.util.List getList()
        {
            return parameters;
        }

        /**
         * A raw ArrayList: it holds any object, including duplicates and null, in the order of
         * adding.
         */
        private final java.util.List parameters = new java.util.ArrayList();
    }

    /**
     * Must stay above baseProperties, whose initializer reads it; field initializers run in
     * textual order, so moving it below would throw NullPointerException.
     */
    private final Model settingsModel = new Model();

    /** The property list of the kind's settings, which {@link #registerAll()} fills. */
    protected final java.util.List baseProperties = settingsModel.getList();
}
