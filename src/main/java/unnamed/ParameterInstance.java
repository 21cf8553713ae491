package unnamed;

/**
 * A parameter with active, visible, display mode, unit, enabled and writable state: the concrete
 * class of {@link AbstractParameter39}, created by {@link EnumParameterStore}.
 */
public class ParameterInstance extends AbstractParameter39 implements Handle
{
    /**
     * Sets nothing itself, so a new instance starts with what AbstractParameter39 gives it.
     */
    public ParameterInstance()
    {
    }
}
