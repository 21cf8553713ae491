package unnamed;

/**
 * Resolves what a dispatcher asks for; null when it knows no answer.
 */
public interface DispatchContext
{
    /**
     * Callers must handle a null result, which means no known answer.
     */
    Object lookup(Object request);
}
