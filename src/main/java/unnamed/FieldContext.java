package unnamed;

/**
 * The field of a model object that holds a node, with the strength of its hold: a STRONG field owns
 * the node it refers to.
 */
public class FieldContext extends ReferenceProperty
{
    /**
     * Adds nothing to ReferenceProperty. The strength decides whether the field owns its node.
     */
    public FieldContext(final ParameterSource3 descriptor, final String name, final ReferenceStrength strength)
    {
        super(descriptor, name, strength);
    }
}
