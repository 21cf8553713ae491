package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A parameter that tells the descriptor of its kind and gives copies of itself.
 */
public interface Valued
{
    /**
     * Each method returns the parameter under a different type, or the descriptor of its kind.
     */
    DoubleParameterHandle getParameterView();

    Container getContainer();

    ParameterGroup3 getParameterGroup();

    BaseObject5 getBaseObject();

    Context2 getParameterTarget();

    Component copyParameterSource();

    TypeInfo2 getParameterSink();

    CopyView getParameterMeta();

    AbstractNode getNode();

    ParameterSource3 getParameterValue();
}
