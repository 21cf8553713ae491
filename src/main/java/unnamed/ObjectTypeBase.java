package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An object kind whose defaults are collected into its schema and whose item fields are reached by
 * id; an id the kind does not know fails.
 */
public abstract class ObjectTypeBase extends Hub
{
    protected ObjectTypeBase(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * The defaults are collected into the schema before the parameters are.
     */
    @Override
    public void configure()
    {
        // Defaults first, so the schema is filled before super.configure collects the parameters
        // through addParameters.
        initDefaults();
        super.configure();
    }

    public void initDefaults()
    {
        // getModel returns this kind, so its own schema is filled.
        populateDefaults(getModel().getSchema().getParameters());
    }

    /**
     * Adds the parameters every element kind inherits; subclasses add their own after calling this.
     */
    protected void populateDefaults(final List params)
    {
        // Subclasses that override this must call it first, so the inherited parameters come ahead
        // of their own.
        for (final Object parameter : PARAMETERS)
        {
            addParameter(parameter, params);
        }
    }

    /**
     * The parameters of the kind are the inherited ones and those of its schema.
     */
    @Override
    protected void addParameters(final List list)
    {
        // The inherited parameters come before those of the schema.
        super.addParameters(list);
        for (final Object parameter : schema.getParameters())
        {
            addParameter(parameter, list);
        }
    }

    /**
     * The model of the kind's items is the kind itself.
     */
    public ObjectTypeBase getModel()
    {
        return this;
    }

    public Schema getSchema()
    {
        return schema;
    }

    public Class getItemClass()
    {
        return com.drarovan.ramona.core.AbstractNode.class;
    }

    @Override
    public Class getElementClass()
    {
        return getItemClass();
    }

    /**
     * Set by the "user_editable" attribute.
     */
    public boolean isUserEditable()
    {
        // Only Boolean.TRUE counts; a missing attribute or any other value gives false.
        return Boolean.TRUE.equals(getAttribute("user_editable"));
    }

    /**
     * The key under which the items' settings are stored: the kind's name unless the kind names one.
     */
    public String getSettingsKey()
    {
        return getName();
    }

    protected com.drarovan.ramona.core.AbstractNode createNodeInstance()
    {
        return createItem();
    }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createNode()
    {
        // Items come from createItem through createNodeInstance.
        return createNodeInstance();
    }

    // Field access by id: the subclasses handle their ids and pass the others here.

    public void setDataObject(final com.drarovan.ramona.core.Container container, final int fid, final ValueListener listener)
    {
        // Every id that reaches the base is unknown, so each of these methods throws; subclasses
        // handle their own ids before passing the rest here.
        throw unknownId(fid);
    }

    public void applyDetail(final com.drarovan.ramona.core.Container container, final int fid, final ValueListener listener)
    {
        throw unknownId(fid);
    }

    public void applyExpanded(final com.drarovan.ramona.core.Container container, final int fid, final boolean expand)
    {
        throw unknownId(fid);
    }

    public void applyValue(final com.drarovan.ramona.core.Container container, final int fid, final boolean value)
    {
        throw unknownId(fid);
    }

    protected void applyFlag(final com.drarovan.ramona.core.Container container, final int fid, final boolean value)
    {
        throw unknownId(fid);
    }

    public boolean readFlag(final com.drarovan.ramona.core.Container container, final int fid)
    {
        throw unknownId(fid);
    }

    /**
     * The parameter list the kind's defaults are collected into.
     */
    public static class Schema
    {
        public List getParameters()
        {
            return parameters;
        }

        private final List parameters = new ArrayList();
    }

    private final Schema schema = new Schema();
}
