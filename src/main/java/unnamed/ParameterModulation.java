package unnamed;

/**
 * The modulation a modulating parameter ({@link Parameter51}) creates for itself and holds as its
 * child.
 */
public class ParameterModulation extends Modulation
{
    /**
     * Sets nothing, so a new modulation starts with what Modulation gives it.
     */
    public ParameterModulation()
    {
    }
}
