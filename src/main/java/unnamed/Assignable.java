package unnamed;

/**
 * A node that can be assigned to a slot of a binding.
 */
public interface Assignable
{
}
