package unnamed;

import java.util.List;

import javax.script.ScriptException;

/**
 * A session of a scripted function: calls the compiled script with the input values.
 */
final class ScriptedFunctionSession implements FunctionSession
{
    private final ScriptedFunction function;
    private final CompiledFunction compiledScript;

    ScriptedFunctionSession(final ScriptedFunction function, final CompiledFunction compiledScript)
    {
        this.function = function;
        this.compiledScript = compiledScript;
    }

    @Override
    public Object call(final List<Object> inputs) throws ScriptException
    {
        // Inputs become positional arguments in list order; a ScriptException from the script
        // propagates to the caller.
        return compiledScript.invoke(inputs.toArray());
    }

    public ScriptedFunction getFunction()
    {
        return function;
    }
}
