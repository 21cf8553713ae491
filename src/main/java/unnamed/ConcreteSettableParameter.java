package unnamed;

/**
 * A setting's on/off state with an int value: the concrete class of
 * {@link AbstractSettableParameter}, created by {@link SettableParameterType}.
 */
public class ConcreteSettableParameter extends AbstractSettableParameter
{
    /**
     * A plain no-argument constructor; the class adds nothing to AbstractSettableParameter.
     */
    public ConcreteSettableParameter()
    {
    }
}
