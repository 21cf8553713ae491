package unnamed;

/**
 * A parameter bound to a node under a property's name, through which writes of that property go.
 */
public interface MutableParameter
{
    /**
     * Tells whether setValue may be called for this parameter.
     */
    boolean isSettable();

    void setValue(Object value);
}
