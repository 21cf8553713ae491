package unnamed;

import java.util.List;

/**
 * Descriptor base of the widget kinds: a singleton with a name and a numeric id, a base kind, its
 * parameters (those of the base kind first) and the widgets it creates.
 */
public abstract class AbstractWidgetType extends InteractiveItemType
{
    /**
     * The kind every widget kind is based on.
     */
    public static final AbstractWidgetType BASE_TYPE = new AbstractWidgetType("abstract_widget", 0)
    {
        @Override
        public Class getObjectClass()
        {
            return AbstractWidget.class;
        }

        @Override
        public String getModuleName()
        {
            return "widgets"; //$NON-NLS-1$
        }

        @Override
        protected AbstractWidget createAbstractWidget()
        {
            // The base kind never creates widgets; only concrete kinds do.
            throw new IllegalStateException(getName() + " is abstract");
        }
    };

    protected AbstractWidgetType(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Registration sets the kind up through {@link #initialize()}.
     */
    @Override
    protected void setUp()
    {
        // Setting up goes through initialize so that the base kind is in place before parameters
        // are collected.
        initialize();
    }

    /**
     * Sets the base kind, then collects the parameters.
     */
    public void initialize()
    {
        // This must run before super.setUp(), because populateParameters reads baseType to decide
        // whether to inherit.
        initBaseType();
        super.setUp();
    }

    /**
     * Sets the base kind of this kind; kinds with a base call {@link #setBaseType}.
     */
    public void initBaseType()
    {
    }

    public void setBaseType(final AbstractWidgetType baseType)
    {
        this.baseType = baseType;
    }

    public AbstractWidgetType getBaseType()
    {
        return baseType;
    }

    /**
     * The parameters of the base kind come first.
     */
    @Override
    public void populateParameters()
    {
        // Without a base kind, or when the base kind has no parameters yet, the parent's own
        // population runs instead. BASE_TYPE never sets a base, so it always takes this path.
        if (baseType != null && baseType.getParameters() != null)
            inheritParameters(baseType.getParameters());
        else
            super.populateParameters();
    }

    @Override
    protected void addParameters(final List list)
    {
        // Kinds override collectDescriptors and call it first, which keeps the inherited
        // parameters ahead of their own.
        collectDescriptors(list);
    }

    /**
     * Adds the inherited parameters; kinds add their own after calling this.
     */
    protected void collectDescriptors(final List descriptors)
    {
        super.addParameters(descriptors);
    }

    protected void addDescriptor(final Object descriptor, final List descriptors)
    {
        addParameter(descriptor, descriptors);
    }

    /**
     * The class of the widgets of this kind.
     */
    public abstract Class getObjectClass();

    @Override
    public Class getElementClass()
    {
        return getObjectClass();
    }

    /**
     * The module the kind belongs to.
     */
    public abstract String getModuleName();

    /**
     * A new widget of this kind.
     */
    protected abstract AbstractWidget createAbstractWidget();

    @Override
    protected AbstractItem createItem()
    {
        return createAbstractWidget();
    }

    private AbstractWidgetType baseType;
}
