package unnamed;

/**
 * A node that parameters can name as their owner.
 */
public interface ParameterParent
{
}
