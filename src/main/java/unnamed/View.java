package unnamed;

/**
 * A view onto part of the model.
 */
public interface View
{
}
