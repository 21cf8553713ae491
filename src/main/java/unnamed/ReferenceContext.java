package unnamed;

/**
 * The field a referenced node is held in, as the reference knows it.
 */
public interface ReferenceContext extends ChangeContext
{
}
