package unnamed;

/**
 * The node with active, selected and visible flags that the program creates and copies; its
 * descriptor is {@link PropertyKeys#INSTANCE}.
 */
public class TargetRef3 extends ObservableBoolBase
{
    public TargetRef3()
    {
    }

    @Override
    public PropertyKeys getParameterSource()
    {
        // Its parameter source is its property keys, by way of getPropertyKeys.
        return getPropertyKeys();
    }
}
