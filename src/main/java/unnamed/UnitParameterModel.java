package unnamed;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.ParameterBinding;

/**
 * A parameter model with a raw and a normalized value, a binding and a peer that it accepts,
 * seen through its descriptor and its editor.
 */
public interface UnitParameterModel extends ParameterModel
{
    DoubleParameterView getRawValueSource();

    /**
     * This is the raw value; getNormalizedValue gives the same value normalized.
     */
    double getRawValue();

    DoubleParameterView getNormalizedValueSource();

    double getNormalizedValue();

    boolean accept(ValueSink peer);

    /**
     * Both values are set in one call rather than through two separate setters.
     */
    void setPair(double first, double second);

    ParameterBinding getBinding();

    ParameterType getOwnerContext();

    Container getView();

    Controller getEditorContext();

    com.drarovan.ramona.core.AbstractNode getLayer();

    ParameterSource getHost();

    ValueSink getValueSink();

    Descriptor getDescriptor();
}
