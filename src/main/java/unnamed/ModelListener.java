package unnamed;

/**
 * Base of the listeners that follow changes of a model.
 */
public interface ModelListener {
}
