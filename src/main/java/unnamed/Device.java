package unnamed;

/**
 * The clip parameter object (a clip, a colour, a placement, volume, pan, tempo and enabled and hidden
 * flags) that the program creates and copies: the concrete class of {@link ObservableParameter2},
 * created by {@link ParameterModelDescriptor}.
 */
public class Device extends ObservableParameter2 implements Handle
{
    /**
     * Public and without arguments, for the descriptor that creates it.
     */
    public Device()
    {
    }
}
