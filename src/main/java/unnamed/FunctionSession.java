package unnamed;

import java.util.List;

import javax.script.ScriptException;

/**
 * One use of a function within an evaluation: takes the input values and gives the result.
 */
public interface FunctionSession
{
    /**
     * A failing call throws ScriptException instead of returning a value.
     */
    Object call(List<Object> inputs) throws ScriptException;
}
