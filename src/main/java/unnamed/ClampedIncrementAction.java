/*
 * Adds a stored increment to each target's current value and clamps the result to [0, 1]. The
 * constructor registers ValueKeys.VALUE as the only parameter key. setIncrement stores the
 * increment under that key, and apply casts each target to ParameterTarget before applyIncrement
 * reads the current value and writes the sum through the handler.
 */
package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;

import java.util.Collections;
import java.util.List;

public class ClampedIncrementAction extends ParameterAction
{
    public ClampedIncrementAction(AutomationSettings as, List observables) {
        super(as, observables, Collections.singletonList(ValueKeys.VALUE));
    }

    // Adds the increment to the target's current value, clamped to [0, 1].
    protected void applyIncrement(ValueHandler handler, ParameterTarget observable) {
        // Example: a current value of 0.8 plus an increment of 0.3 gives 1.1, which is stored as
        // 1.0; an increment of -0.5 on 0.2 stores 0.0.
        Double incVal = (Double) getParameter(ValueKeys.VALUE);
        handler.setValue(observable, MathUtils.clamp(((Double) getTargetValue(observable, ValueKeys.VALUE)).doubleValue() + incVal.doubleValue(), 0.0d, 1.0d));
    }

    /**
     * Boxes the increment under the same key that applyIncrement reads back.
     */
    public void setIncrement(double increment) {
        setParameter(ValueKeys.VALUE, Double.valueOf(increment));
    }

    @Override
    protected void apply(ValueHandler handle, ActionTarget target) {
        // A target that is not a ParameterTarget causes a ClassCastException here.
        applyIncrement(handle, (ParameterTarget) target);
    }
}
