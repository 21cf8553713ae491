package unnamed;

/**
 * The field of a signal node that one of its owned sources or targets sits in.
 */
public class ChangeSource extends FieldDescriptor
{
    public ChangeSource(final ParameterSource3 owner, final String name)
    {
        // Always a strong reference, as the field owns the source or target in it.
        super(owner, name, ReferenceStrength.STRONG);
    }
}
