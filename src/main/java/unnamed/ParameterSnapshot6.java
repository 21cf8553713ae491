package unnamed;

/**
 * The grouped parameter node (active, enabled, bypassed, locked, gain, resolution, value, target) that the program creates and copies.
 */
public class ParameterSnapshot6 extends ObservableParameter6
{
    public ParameterSnapshot6()
    {
    }
}
