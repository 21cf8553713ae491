package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.AbstractNode2;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;

/**
 * An automatable parameter with an enabled flag and two values, seen through its type, its root and
 * its copies at each level of the node line.
 */
public interface Automatable5
{
    /**
     * One automation per part: the enabled flag as a bool, then the value and the secondary value
     * as doubles.
     */
    BoolParameterRef createBoolAutomation();

    DoubleParameterView createValueAutomation();

    DoubleParameterView createSecondaryAutomation();

    /**
     * The remaining getters show the same parameter through its type, its root and the view at
     * each level.
     */
    ParameterType9 getTypeInfo();

    Container getView();

    NodeRef getRoot();

    ParameterDescriptor getDescriptor();

    AbstractNode2 getParentView();

    ParameterKind getKind();

    NodeView getOwnerView();

    ParameterType getUnit();

    SourceView getSourceView();

    AbstractNode getBindingView();

    ParameterSource3 getBehavior();
}
