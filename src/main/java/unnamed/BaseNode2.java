package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.serial.Deserializer;

/**
 * Base of the theme's nodes: a named node that is built once (its members created in
 * activate()), may be restored from a document instead, and is finished before use.
 */
public abstract class BaseNode2 extends AbstractNode
{
    protected BaseNode2()
    {
    }

    public String getName()
    {
        return name;
    }

    public void setName(final String name)
    {
        assert Preconditions.check(name != null);
        this.name = name;
    }

    /** Creates the node's members; runs once, from build(). */
    protected void activate()
    {
        initialize();
    }

    /** Builds the node: its members are created and owned by it. */
    public void build()
    {
        assert Preconditions.check(!built);
        activate();
        built = true;
    }

    public boolean isBuilt()
    {
        return built;
    }

    /** Restores the node from a document; subclasses create the members the document left out. */
    public void load(final Deserializer deserializer) throws InvalidDocumentException
    {
        deserialize(deserializer);
        built = true;
    }

    /** Ends the node's set-up; from here on its state is checked. */
    public void finish()
    {
        assert Preconditions.check(!finished);
        finished = true;
    }

    public void finishInit()
    {
        finish();
    }

    /** True once the node is finished and still usable. */
    public Boolean getState()
    {
        return finished && isAccessAllowed();
    }

    public Boolean getStatus()
    {
        return getState();
    }

    /** Registers an input as a child of this node. */
    protected void registerChild(final Source source)
    {
        registerChild((AbstractNode) source);
    }

    public BaseNode2 copyBaseNode()
    {
        return (BaseNode2) copyNode();
    }

    public ParameterType9 getParentModel()
    {
        return getParameterType();
    }

    public Container getParentCopy()
    {
        return copyContainer();
    }

    /** The descriptor that gives this node's fields. */
    public abstract Context3 getOwner();

    public BaseNode2 getOwnerCopy()
    {
        return copyBaseNode();
    }

    public AbstractNode getNodeCopy()
    {
        return copyNode();
    }

    public ParameterSource3 getContextModel()
    {
        return getParameterSource();
    }

    private String name = "";
    private boolean built;
    private boolean finished;
}
