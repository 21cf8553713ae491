package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A value whose mode can be observed, and which tells its descriptor and gives copies of itself
 * in the forms its users ask for.
 */
public interface Observable8
{
    ValueMode getValue();

    /**
     * Listeners added here hear of changes to the mode that getValue returns.
     */
    void addValueListener(ValueListener listener);

    void removeValueListener(ValueListener listener);

    /**
     * The descriptor of this value's kind.
     */
    ParameterType9 getKind();

    Container getCopy();

    ConfigFactory getRoute();

    BaseObject8 getDerivedCopy();

    Controller getFilter();

    HandleRef getHandle();

    AbstractNode getTarget();

    ParameterSource3 getMarker();
}
