package unnamed;

import java.util.List;

import com.drarovan.ramona.expression.eval.EvaluationContext;

/**
 * A function of a script module with its declared inputs; sessions evaluate it.
 */
abstract class Fn
{
    private final ScriptModule module;
    private final List inputs;

    /**
     * The list is stored as given, not copied, so getInputs returns the caller's list.
     */
    Fn(final ScriptModule module, final List inputs)
    {
        this.module = module;
        this.inputs = inputs;
    }

    public ScriptModule getModule()
    {
        return module;
    }

    public List getInputs()
    {
        return inputs;
    }

    public abstract FunctionOutput getOutput();

    /**
     * Each session evaluates in the context it is given.
     */
    public abstract FunctionSession createSession(EvaluationContext context);
}
