package unnamed;

/**
 * A set of count, scale, amount, balance and level parameters: the concrete class of
 * {@link AbstractParameterSet}, created by {@link ParameterSetType}.
 */
public class ParameterSetSnapshot extends AbstractParameterSet implements SnapshotInfo, SnapshotDetail, SnapshotSpec
{
    /**
     * Takes no arguments, so ParameterSetType can create it directly.
     */
    public ParameterSetSnapshot()
    {
    }
}
