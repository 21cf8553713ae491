package unnamed;

/**
 * A record of the model: the concrete class of {@link AbstractCopyableRecord}, created by
 * {@link RecordKind}.
 */
public class RecordDocument extends AbstractCopyableRecord implements Handle
{
    public RecordDocument()
    {
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // The descriptor comes from recordKind on each call.
        return recordKind();
    }
}
