package unnamed;

/**
 * A controller, as the parameter that creates it hands it out as a base.
 */
public interface ControllerBase
{
}
