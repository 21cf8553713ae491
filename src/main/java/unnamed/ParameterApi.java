package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A parameter that tells the descriptor of its kind and gives copies of itself.
 */
public interface ParameterApi
{
    /**
     * Each method gives the parameter, or its descriptor, as another type its users ask for.
     */
    ParameterType9 getCoreContext();

    Container asEbc();

    ParameterGroup3 getSystemContext();

    Context2 getDisplayContext();

    TypeInfo2 getMixerContext();

    AbstractNode asNative();

    ParameterSource3 getTrackContext();

    BaseObject5 asSourceParam();

    CopyView asModulated();

    Component asParameter();
}
