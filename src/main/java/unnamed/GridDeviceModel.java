package unnamed;

import com.drarovan.ramona.expression.eval.EvaluationContext;

/**
 * A grid device with its content, seen through each of its model views, and the evaluation
 * context that its expressions run in.
 */
public interface GridDeviceModel extends DeviceModelViews
{
    /**
     * Two separate flags; this interface ties neither one to the other.
     */
    boolean supportsGrid();

    boolean requiresContent();

    com.drarovan.ramona.core.PropertyRef getView();

    EvaluationContext getEvaluator();
}
