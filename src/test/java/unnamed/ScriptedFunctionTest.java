package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.expression.eval.EvaluationContext;

class ScriptedFunctionTest
{
    @Test
    void sessionRunsTheScriptWithTheContextNames() throws Exception
    {
        final ScriptModule module = new ScriptModule("test");
        // Declares parameter "x" and names "shift" as the function to call.
        final ScriptedFunction function = new ScriptedFunction(module, module, List.of("x"), "function shift(x) { return x + offset; }", "shift");
        final EvaluationContext context = new EvaluationContext();
        // "offset" comes from the context, not the script, so the script sees the context's names.
        context.define("offset", 10);
        // 5 + 10 = 15; read through Number so the check does not depend on the numeric class the
        // script returns.
        assertEquals(15, ((Number)function.createSession(context).call(List.of(5))).intValue());
    }
}
