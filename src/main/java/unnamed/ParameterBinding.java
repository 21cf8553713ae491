package unnamed;

/**
 * A node that binds a modulation source to a parameter of the theme.
 */
public interface ParameterBinding extends Modulatable
{
}
