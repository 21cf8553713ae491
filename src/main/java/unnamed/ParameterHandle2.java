package unnamed;

/**
 * A parameter with value, modulation, offset, scale and steps.
 */
public interface ParameterHandle2
{
}
