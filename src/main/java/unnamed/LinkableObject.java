package unnamed;

/**
 * A link target as the linked device parameters keep it.
 */
public interface LinkableObject extends Linkable
{
}
