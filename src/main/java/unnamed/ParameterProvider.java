package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.ModeEvent;

/**
 * A parameter with name, label, colour, scale and volume that gives its parameter set and copies
 * of itself under the names its users ask for.
 */
public interface ParameterProvider
{
    /**
     * Name and label are separate strings.
     */
    String getName();

    String getLabel();

    /**
     * Colour, scale and volume are each given as an event object rather than a raw value.
     */
    ModeEvent createColorEvent();

    DoubleParameterView createScaleEvent();

    DoubleParameterView createVolumeEvent();

    /**
     * From here the parameter set and copies follow under each role their users ask for.
     */
    PropertySet asParameterSet();

    Container asEventCopy();

    DocumentSchema toParameterSet();

    DocumentNode asBaseCopy();

    ObjectSchema toParameters();

    DuplicableNode toDuplicate();

    AbstractNode toPatch();

    ModelSchema toModel();
}
