package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A parameter that tells the descriptor of its kind and gives copies of itself.
 */
public interface Parameter5
{
    /**
     * Each getter gives the parameter's kind or a copy of it, seen as one type.
     */
    Container getContainer();

    BaseObject4 getBaseObject();

    ParameterDelegate getDelegate();

    BaseObject3 getObject();

    BooleanParameterDelegate getBooleanDelegate();

    ParameterBase7 getParameterBase();

    Component getComponent();

    KindInfo getKind();

    CopyView getCopyView();

    AbstractNode getNode();

    ParameterSource3 getSource();
}
