package unnamed;

/**
 * A descriptor as the kind of a binding.
 */
public interface BindingKind
{
}
