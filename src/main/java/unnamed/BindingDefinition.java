package unnamed;

/**
 * A descriptor seen as the definition of a binding.
 */
public interface BindingDefinition
{
}
