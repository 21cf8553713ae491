package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A value object of a note lane: it gives the descriptor of its kind, and copies of itself, under
 * the names of the levels it belongs to.
 */
public abstract class BaseObject9 extends NoteLaneState
{
    protected BaseObject9()
    {
    }

    /**
     * These five return the same descriptor object; only the declared type differs.
     */
    public ParameterType9 asDescriptor()
    {
        return getDescriptor();
    }

    public NoteLaneProperties getTypeInfo()
    {
        return getDescriptor();
    }

    public NoteLaneProperties getBaseDescriptor()
    {
        return getDescriptor();
    }

    public Hub getMeta()
    {
        return getDescriptor();
    }

    public ParameterSource3 getBase()
    {
        return getDescriptor();
    }

    /**
     * These four return a new copy on each call, never this; a cast throws if the copy lacks that
     * type.
     */
    public BaseObject9 asBase()
    {
        return (BaseObject9) copyNode();
    }

    public NoteLaneState asNoteLaneState()
    {
        return (NoteLaneState) copyNode();
    }

    public BaseElement asElement()
    {
        return (BaseElement) copyNode();
    }

    public AbstractNode asNode()
    {
        return copyNode();
    }
}
