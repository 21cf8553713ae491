package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.serial.Deserializer;

/**
 * Base of the theme's nodes: a named node that is built once (its members created in
 * activate()), may be restored from a document instead, and is finished before use.
 */
public abstract class BaseNode2 extends ManagedObject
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
        // A node is built only once; a second build is refused.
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
        // A restored node counts as built, so finishInit will not create its members again.
        deserialize(deserializer);
        built = true;
    }

    /** Ends the node's set-up; from here on its state is checked. */
    public void finish()
    {
        // A node is finished only once; a second finish is refused.
        assert Preconditions.check(!finished);
        finished = true;
    }

    /** Ends the set-up of a node whose fields were set by its create method: builds its members, then finishes it. */
    public void finishInit()
    {
        // A node that was already built or loaded skips the build step. Either way it is finished
        // exactly once.
        if (!built)
        {
            build();
        }
        finish();
    }

    /** True once the node is finished and still usable. */
    public Boolean getState()
    {
        // This never returns null. It is false before finish, and false again once access is
        // withdrawn.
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

    /**
     * The descriptor that gives this node's fields: its own kind's where that is a theme-node
     * descriptor, otherwise that of the parent field that holds it.
     */
    public Context3 getOwner()
    {
        // The node's own descriptor takes precedence over that of the field that holds it.
        if (getParameterSource() instanceof Context3)
        {
            return (Context3) getParameterSource();
        }
        final ChangeContext field = getParentField();
        if (field instanceof ReferenceProperty && ((ReferenceProperty) field).getDescriptor() instanceof Context3)
        {
            return (Context3) ((ReferenceProperty) field).getDescriptor();
        }
        // Neither the node's kind nor its parent field gives a theme-node descriptor.
        return null;
    }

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
        return (ParameterSource3) getParameterSource();
    }

    public ParameterType9 toTypeUnit()
    {
        return getOwner();
    }

    public Context3 toUnitHandle()
    {
        return getOwner();
    }

    public ParameterSource3 toUnitInfo()
    {
        return getOwner();
    }

    public Container toContainerRef()
    {
        return copyContainer();
    }

    public BaseNode2 toObservable()
    {
        return copyBaseNode();
    }

    public AbstractNode toNodeRef()
    {
        return copyNode();
    }

    /**
     * The name starts empty, and setName never accepts null.
     */
    private String name = "";
    private boolean built;
    private boolean finished;
}
