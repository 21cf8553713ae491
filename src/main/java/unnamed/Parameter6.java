package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A parameter that tells the descriptor of its kind and gives its controller in the forms its users ask for.
 */
public interface Parameter6
{
    /**
     * Every accessor gives this same parameter through another type its users ask for; none of
     * them takes an argument.
     */
    ParameterType9 getAuxiliary();

    Container getOwnerView();

    BooleanParameterDelegate getActiveDelegate();

    ParameterBase7 getAmountOwner();

    Context2 getScaleDelegate();

    Component getModulationOwner();

    TypeInfo2 getArmedDelegate();

    CopyView getArmedOwner();

    AbstractNode getVisibleOwner();

    ParameterSource3 getSelectedDelegate();
}
