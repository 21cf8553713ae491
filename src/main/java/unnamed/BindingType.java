package unnamed;

/**
 * A descriptor seen as the type of bindings.
 */
public interface BindingType
{
}
