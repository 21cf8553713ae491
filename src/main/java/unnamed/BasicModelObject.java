package unnamed;

/**
 * A model object with four ports, a value, an enabled flag and a parent track: the concrete class
 * of {@link AbstractModelObject}, created by {@link ModelObjectKind#DEFAULT}.
 */
public class BasicModelObject extends AbstractModelObject
{
    /**
     * Public and argument-free, so the default kind can create it directly.
     */
    public BasicModelObject()
    {
    }
}
