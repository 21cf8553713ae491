package unnamed;

/**
 * Describes a parameter's normalized value for the user with the given id.
 */
public class NormalizedDescriptor extends Descriptor
{
    public NormalizedDescriptor(final long userId)
    {
        // The user id goes to Descriptor unchanged.
        super(userId);
    }
}
