package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A parameter that tells the descriptor of its kind and gives copies of itself in the forms its
 * users ask for.
 */
public interface ParameterSource5
{
    /**
     * The descriptor of this parameter's kind; the other accessors give the parameter in the forms
     * its users ask for.
     */
    ParameterType9 typeDescriptor();

    Container asEventBase();

    Context2 descriptorAlt();

    Component asParameterSet();

    TypeInfo2 parameterType();

    CopyView copySnapshot();

    AbstractNode asBaseObject();

    ParameterSource3 parameterHandle();
}
