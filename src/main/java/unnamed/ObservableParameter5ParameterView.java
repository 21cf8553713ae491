package unnamed;

/**
 * The parameter view node (a target, an int value and an enabled flag) that the program creates
 * and copies: the concrete class of {@link ObservableParameter5}, created by {@link ParameterType5}.
 */
public class ObservableParameter5ParameterView extends ObservableParameter5 implements ParameterView
{
    /**
     * Takes no arguments, so ParameterType5 can create this view node.
     */
    public ObservableParameter5ParameterView()
    {
    }
}
