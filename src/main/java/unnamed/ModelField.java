package unnamed;

/**
 * The field of a model object that a node sits in.
 */
public interface ModelField extends ChangeContext
{
}
