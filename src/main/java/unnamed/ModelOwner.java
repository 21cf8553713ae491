package unnamed;

/**
 * The owner of model objects, as they give their parent.
 */
public interface ModelOwner
{
}
