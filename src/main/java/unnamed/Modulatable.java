package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A value that modulation drives: its copies and its descriptor under the names its users ask for.
 */
public interface Modulatable
{
    /**
     * One node seen under several names its users ask for.
     */
    AbstractNode copyAsBase();

    ParameterSource3 getContextView();

    ParameterType9 getSystem();

    Container copyAsEnvelope();
}
