package unnamed;

/**
 * The field of a tree node that contains its children, its auxiliary children or its reference.
 */
public interface ContainmentFeature extends ChangeContext
{
}
