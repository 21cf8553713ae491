package unnamed;

/**
 * What maps a parameter's values: the scale or binding it was set up with.
 */
public interface ParameterMapping
{
}
