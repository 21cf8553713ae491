/*
 * Defines a function whose body is script source. The source is compiled each time an evaluation
 * session is created, and the result is wrapped in a session bound to this function.
 */
package unnamed;

import java.util.List;

import javax.script.ScriptException;

import com.drarovan.ramona.expression.eval.EvaluationContext;

class ScriptedFunction extends Fn
{
    final String source;
    final String name;
    final ScriptModule scriptEngine;

    ScriptedFunction(ScriptModule scriptEngine, ScriptModule index, List inputs, String source, String name)
    {
        super(index, inputs);
        this.scriptEngine = scriptEngine;
        this.source = source;
        this.name = name;
    }

    @Override
    public FunctionOutput getOutput()
    {
        return null;
    }

    @Override
    public FunctionSession createSession(EvaluationContext context)
    {
        CompiledFunction compiledScript;
        try
        {
            // Compilation takes the evaluation context, so each session gets its own compiled
            // script. A script error surfaces as an unchecked IllegalStateException carrying the
            // ScriptException.
            compiledScript = CompiledFunction.compile(source, name, context);
        }
        catch (ScriptException e)
        {
            throw new IllegalStateException(e);
        }
        return new ScriptedFunctionSession(this, compiledScript);
    }
}
