package unnamed;

/**
 * The parameter view node (a target, an int value and an enabled flag) that the program creates
 * and copies.
 */
public class ParameterView extends ObservableParameter5
{
    public ParameterView()
    {
    }
}
