package unnamed;

/**
 * Descriptor base of the kinds of model nodes.
 */
public class ModelType extends ParameterType
{
    protected ModelType(final String name, final int id)
    {
        // Passes the name and id straight to ParameterType.
        super(name, id);
    }
}
