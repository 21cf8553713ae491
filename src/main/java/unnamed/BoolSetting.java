package unnamed;

/**
 * A setting bound to a node under a name (see AbstractNode.bindSetting): setters of the node pass
 * their value to it, when it is settable, instead of storing it themselves.
 */
public interface BoolSetting
{
    Object getValue();

    boolean isSettable();

    /**
     * Node setters call this only while isSettable is true. Otherwise they store the value
     * themselves.
     */
    void setValue(Object value);
}
