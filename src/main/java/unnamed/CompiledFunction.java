package unnamed;

import java.util.Map;

import javax.script.Bindings;
import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import com.drarovan.ramona.expression.eval.EvaluationContext;

/**
 * A JavaScript function compiled in its own engine, whose globals are the names of the evaluation
 * context.
 */
final class CompiledFunction
{
    private final ScriptEngine engine;
    private final String name;

    private CompiledFunction(final ScriptEngine engine, final String name)
    {
        this.engine = engine;
        this.name = name;
    }

    static CompiledFunction compile(final String source, final String name, final EvaluationContext context) throws ScriptException
    {
        // Each function gets a fresh engine, so the globals and definitions of one function stay
        // apart from another's.
        final ScriptEngine engine = new ScriptEngineManager().getEngineByName("javascript");
        // getEngineByName gives null when no engine by that name is installed.
        if (engine == null)
            throw new ScriptException("No JavaScript engine available");
        final Bindings bindings = engine.createBindings();
        // The context's values are copied in once, so names added to the context later do not
        // reach the engine.
        for (Map.Entry<String, Object> entry : context.getVisibleValues().entrySet())
            bindings.put(entry.getKey(), entry.getValue());
        engine.setBindings(bindings, javax.script.ScriptContext.ENGINE_SCOPE);
        // Runs the whole script once, which defines the named function before invoke can call it.
        engine.eval(source);
        return new CompiledFunction(engine, name);
    }

    Object invoke(final Object... arguments) throws ScriptException
    {
        try
        {
            return ((Invocable)engine).invokeFunction(name, arguments);
        }
        catch (NoSuchMethodException e)
        {
            throw new ScriptException("The script defines no function " + name);
        }
    }
}
