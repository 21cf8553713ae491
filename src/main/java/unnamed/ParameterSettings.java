package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ScreenUpdateEvent;

/**
 * The settings of a parameter (colour, gain, offset, curve, depth, lower bound, sensitivity,
 * balance, level, enabled, index and target), with references to them, its descriptor under each
 * type role and a copy of it under each node role.
 */
public interface ParameterSettings
{
    /**
     * The create methods give a provider for one setting. getCurve and getDepth give the value
     * itself.
     */
    ScreenUpdateEvent createColorProvider();

    DoubleParameterView createGainProvider();

    DoubleParameterView createOffsetProvider();

    CurveType getCurve();

    double getDepth();

    DoubleParameterView createLowerBoundProvider();

    DoubleParameterView createSensitivityProvider();

    DoubleParameterView createBalanceProvider();

    DoubleParameterView createLevelProvider();

    BoolParameterRef createEnabledProvider();

    Event createIndexProvider();

    /**
     * The get methods below give a view or descriptor of the parameter directly rather than a
     * provider.
     */
    ParameterType9 getEventContext();

    Container createTargetProvider();

    IntParameterHandle getTargetView();

    AbstractDocumentObject createSnapshotView();

    IndexTag getEditor();

    Handle createEditorProvider();

    AbstractNode createValueNode();

    ParameterSource3 getValueView();

    SourceRef getTargetRef();
}
