package unnamed;

/**
 * The device container that a parameter applies a document state to, as the engine hands it over.
 */
public interface ControllerSpec
{
}
