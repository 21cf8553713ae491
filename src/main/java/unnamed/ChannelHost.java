package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DataObject;
import com.drarovan.ramona.core.Path;

import java.util.HashMap;

/**
 * Descriptor base of the {@link CopyableTarget} nodes, and of the kinds that inherit the parameters
 * of a parent kind ({@link #initParameters()}) and read and write the fields of their objects by id.
 */
public abstract class ChannelHost<T> extends ParameterBaseClass<T>
{
    /**
     * The plain hosted kind, the parent of the others unless they name one (the first commit gives it
     * no id of its own).
     */
    public static final ChannelHost DEFAULT_PARENT = new ChannelHost("hosted_object", 0)
    {
    };

    protected ChannelHost(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Collects the parameters ({@link #initParameters()}), then runs {@link #reset()}.
     */
    @Override
    protected void setUp()
    {
        // initParameters runs first because reset asserts that the parameters are already
        // collected.
        initParameters();
        reset();
    }

    /**
     * Chooses the parent kind whose parameters this kind inherits; the plain kind has none.
     */
    public void initParameters()
    {
        // The base setUp runs only through here. A subclass that overrides initParameters without
        // calling this one skips it.
        super.setUp();
    }

    /**
     * Inherits the parameters of the parent kind.
     */
    protected void setParent(final ParameterSource3 parent)
    {
        // A kind can't be its own parent. The check runs only with assertions on; otherwise a null
        // parent fails on getParameters with a NullPointerException.
        assert parent != null && parent != this;
        inheritParameters(parent.getParameters());
    }

    /**
     * Runs after the parameters are collected.
     */
    public void reset()
    {
        // Calling reset before setUp fails this check when assertions are on.
        assert getParameters() != null;
    }

    /**
     * The class of the objects of this kind.
     */
    public Class getStateClass()
    {
        return AbstractNode.class;
    }

    /**
     * Whether the objects that hold one of this kind may leave it out.
     */
    public boolean isOptional()
    {
        return true;
    }

    /**
     * The name under which the objects of this kind are grouped.
     */
    public String getTypeName()
    {
        return getName();
    }

    public void setAttribute(final String attribute, final Object value)
    {
        attributes.put(attribute, value);
    }

    /**
     * Null comes back both for an attribute never set and for one set to null.
     */
    public Object getAttribute(final String attribute)
    {
        return attributes.get(attribute);
    }

    // By-id access to the fields of hosted objects; the kinds handle their own ids and pass the others
    // here, where an id that nobody handles is an error.

    protected void setHostStringField(final HostedObject object, final int id, final String value)
    {
        // Every by-id accessor below only throws what unknownId builds, so none returns normally
        // unless a subclass overrides it. An override handles its own ids and passes the rest to
        // super.
        throw unknownId(id);
    }

    public String getHostStringField(final HostedObject object, final int id)
    {
        throw unknownId(id);
    }

    public void setHostStringValue(final HostedObject object, final int id, final String value)
    {
        throw unknownId(id);
    }

    public void setHostStringParam(final HostedObject object, final int id, final String value)
    {
        throw unknownId(id);
    }

    /**
     * Adds the listener to the field with the id.
     */
    public void setHostWrapperField(final HostedObject object, final int id, final ValueListener listener)
    {
        throw unknownId(id);
    }

    /**
     * Removes the listener from the field with the id.
     */
    public void setHostWrapperValue(final HostedObject object, final int id, final ValueListener listener)
    {
        throw unknownId(id);
    }

    // The same access for data objects, by the kind of field

    protected void setObjectStringField(final DataObject object, final int id, final String value)
    {
        // Data-object accessors follow the same rule: an id that no override handles ends here and
        // throws.
        throw unknownId(id);
    }

    public String getObjectStringField(final DataObject object, final int id)
    {
        throw unknownId(id);
    }

    public void setObjectStringValue(final DataObject object, final int id, final String value)
    {
        throw unknownId(id);
    }

    public void setObjectStringParam(final DataObject object, final int id, final String value)
    {
        throw unknownId(id);
    }

    public void setObjectStringWrapperField(final DataObject object, final int id, final ValueListener listener)
    {
        throw unknownId(id);
    }

    public void setObjectStringWrapperValue(final DataObject object, final int id, final ValueListener listener)
    {
        throw unknownId(id);
    }

    protected void setObjectDoubleField(final DataObject object, final int id, final double value)
    {
        throw unknownId(id);
    }

    public double getObjectDoubleField(final DataObject object, final int id)
    {
        // A getter never returns a default value for an unknown id; it throws like the setters.
        throw unknownId(id);
    }

    public void setObjectDoubleValue(final DataObject object, final int id, final double value)
    {
        throw unknownId(id);
    }

    public void setObjectDoubleParam(final DataObject object, final int id, final double value)
    {
        throw unknownId(id);
    }

    /**
     * Adds the listener to the double field with the id.
     */
    public void setObjectDoubleWrapperParam(final DataObject object, final int id, final ValueListener listener)
    {
        throw unknownId(id);
    }

    /**
     * Removes the listener from the double field with the id.
     */
    public void setObjectDoubleWrapperRef(final DataObject object, final int id, final ValueListener listener)
    {
        throw unknownId(id);
    }

    protected void setObjectBooleanField(final DataObject object, final int id, final boolean value)
    {
        throw unknownId(id);
    }

    public boolean getObjectBooleanField(final DataObject object, final int id)
    {
        throw unknownId(id);
    }

    protected void setObjectPathField(final DataObject object, final int id, final Path value)
    {
        throw unknownId(id);
    }

    public Path getObjectPathField(final DataObject object, final int id)
    {
        throw unknownId(id);
    }

    protected void setObjectSourceField(final DataObject object, final int id, final AbstractNode value)
    {
        throw unknownId(id);
    }

    public AbstractNode getObjectSourceField(final DataObject object, final int id)
    {
        throw unknownId(id);
    }

    /**
     * Each instance has its own map. DEFAULT_PARENT is a shared static, so its attributes are seen
     * by every user of it.
     */
    private final HashMap<String, Object> attributes = new HashMap<>();
}
