package unnamed;

/**
 * A descriptor seen as the descriptor of entitys.
 */
public interface EntityDescriptor
{
}
