package unnamed;

/**
 * The output that a function declares.
 */
public interface FunctionOutput
{
}
