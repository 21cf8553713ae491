package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A coarse/fine value with a mode, seen through its field type and its copies.
 */
public interface ValueHolder2
{
    /**
     * The coarse and fine parts are reached separately, each through its own event.
     */
    com.drarovan.ramona.core.Event coarseValueProperty();

    com.drarovan.ramona.core.Event fineValueProperty();

    Mode getMode();

    ParameterType9 getTrackType();

    Container getFineValueProperty();

    ModeValue getParamType();

    BaseObject getSnapshot();

    IndexTag getValueSpace();

    Handle getPresetData();

    AbstractNode getAutomationData();

    ParameterSource3 getDisplayModel();
}
