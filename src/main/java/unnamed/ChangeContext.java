package unnamed;

/**
 * The field of a parent that holds a child node; a child knows its parent and the field it sits in.
 */
public interface ChangeContext extends ConfigFactory
{
}
