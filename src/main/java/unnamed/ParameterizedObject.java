package unnamed;

/**
 * An object with title, description, colour, position, size and active flag: the concrete class
 * of {@link AbstractParameterizedObject}; its model is the node that holds it.
 */
public class ParameterizedObject extends AbstractParameterizedObject
{
    public ParameterizedObject()
    {
    }

    /**
     * A parent that is not a Model throws ClassCastException; a null parent gives null.
     */
    @Override
    public Model getModel()
    {
        return (Model) getParentNode();
    }

    /**
     * Every instance shares the one descriptor.
     */
    @Override
    public Target target()
    {
        return ParameterizedObjectTarget.INSTANCE;
    }
}
