package unnamed;

import com.drarovan.ramona.core.FieldView;
import com.drarovan.ramona.expression.eval.EvaluationScope;

/**
 * A widget that holds the program's preferences: its primary view shows them, and it gives the
 * expressions evaluated for it a scope of its own.
 */
public interface PreferencesHolder
{
    FieldView getPrimaryView();

    /**
     * Tells whether the holder keeps an evaluation scope of its own.
     */
    boolean hasOwnScope();

    EvaluationScope getScope();
}
