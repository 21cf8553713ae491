package unnamed;

/**
 * A parameter of a document with its settings and target: the concrete class of
 * {@link AbstractParameter50}, created by {@link ParameterMetaType}.
 */
public class DocumentParameter extends AbstractParameter50 implements Handle
{
    /**
     * Adds no state or behaviour; everything comes from AbstractParameter50.
     */
    public DocumentParameter()
    {
    }
}
