package unnamed;

import com.drarovan.ramona.expression.eval.EvaluationContext;

/**
 * An active evaluation frame: the context that a function call evaluates its body in.
 */
public class Frame
{
    private final EvaluationContext context;

    /**
     * The context is fixed for the frame's life; there is no setter.
     */
    public Frame(final EvaluationContext context)
    {
        this.context = context;
    }

    public EvaluationContext getContext()
    {
        return context;
    }
}
