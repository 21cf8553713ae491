package unnamed;

import com.drarovan.ramona.core.Struct;

/**
 * A struct whose fields are state that listeners follow, by field id through its
 * {@link StatefulElementType}.
 */
public abstract class StatefulElement extends Struct
{
    protected StatefulElement()
    {
    }

    /**
     * The descriptor of the element's kind.
     */
    public StatefulElementType getStatefulType()
    {
        // The cast fails if the parameter source is not a StatefulElementType.
        return (StatefulElementType) getParameterSource();
    }

    public StatefulElement copyAsStateful()
    {
        // The same copy as copyNode, typed as a stateful element.
        return (StatefulElement) copyNode();
    }
}
