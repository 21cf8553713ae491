package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;

/**
 * A ranged parameter (minimum, maximum, curves, units, offset, scale and state flags), seen through
 * its descriptor and its copies at each level of the node line.
 */
public interface ParameterProvider2 extends Container
{
    /**
     * Minimum, maximum, offset and scale come as views of double parameters, not raw numbers.
     */
    DoubleParameterView minimumParameter();

    DoubleParameterView maximumParameter();

    CurveType getCurve();

    UnitType getUnit();

    DoubleParameterView offsetParameter();

    DoubleParameterView scaleParameter();

    /**
     * A secondary curve and unit sit beside the primary pair.
     */
    CurveType getSecondaryCurve();

    UnitType getSecondaryUnit();

    boolean isEnabled();

    boolean isVisible();

    boolean isEditable();

    boolean isActive();

    boolean isLocked();

    boolean isMuted();

    boolean isHidden();

    boolean isInverted();

    boolean isBypassed();

    boolean isSelected();

    /**
     * From here descriptor and copy getters alternate, ending with asCopyHolder and
     * getDescriptorTarget.
     */
    ParameterType9 asDescriptor();

    Container asCoreCopy();

    ParameterLookup getDescriptorRef();

    ParameterBase asCopy();

    Context getDescriptorView();

    CopyableParameter asCopyView();

    ParameterSource7 getDescriptorSource();

    BaseNode4 asCopySource();

    IndexTag getDescriptorHandle();

    Handle asCopyHandle();

    AbstractNode asCopyHolder();

    ParameterSource3 getDescriptorTarget();
}
