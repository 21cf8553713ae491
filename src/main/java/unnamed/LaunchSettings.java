package unnamed;

/**
 * The launch settings node (enabled, looping, quantization, start mode) that the program creates
 * and copies.
 */
public class LaunchSettings extends ParameterBase12 implements CopyableValue
{
    /**
     * Sets nothing of its own; every field starts as ParameterBase12 leaves it.
     */
    public LaunchSettings()
    {
    }
}
