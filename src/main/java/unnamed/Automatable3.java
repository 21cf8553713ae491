package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.ModeEvent;

/**
 * A groove node whose enabled state, division, feel, amount, offset, ratio, spread and depth can be
 * observed and automated.
 */
public interface Automatable3
{
    BoolParameterRef enabledParameter();

    /**
     * Division and feel are modes, seen as ModeEvent rather than as parameter views.
     */
    ModeEvent divisionEvent();

    ModeEvent feelEvent();

    DoubleParameterView amountParameter();

    DoubleParameterView offsetParameter();

    DoubleParameterView ratioParameter();

    DoubleParameterView spreadParameter();

    DoubleParameterView depthParameter();

    /**
     * The node can be duplicated at two levels: as an abstract node and as a container.
     */
    AbstractNode duplicateNode();

    Container duplicateContainer();
}
