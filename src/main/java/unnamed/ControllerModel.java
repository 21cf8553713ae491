package unnamed;

/**
 * A controller, as the parameter that creates it hands it out as a model.
 */
public interface ControllerModel
{
}
