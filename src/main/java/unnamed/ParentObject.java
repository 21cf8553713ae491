package unnamed;

/**
 * The parent of a parameter.
 */
public interface ParentObject extends Parent
{
}
