package unnamed;

/**
 * An object that shows or edits a model.
 */
public interface ModelHolder
{
    /**
     * Typed as Object, so callers cast to the model kind they expect.
     */
    Object getModel();
}
