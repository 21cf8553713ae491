package unnamed;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * A value that follows its parent or holds a value of its own: the concrete class of
 * AbstractObservableValue, created by {@link ValueModeType}.
 */
public class ObservableValue extends AbstractObservableValue
{
    public ObservableValue()
    {
    }

    @Override
    public ObservableValue getSnapshotCopy()
    {
        // The snapshot is made by ParameterCopier and typed as an ObservableValue.
        return new ParameterCopier().copy(this);
    }

    @Override
    public ValueModeType getFormat()
    {
        return ValueModeType.INSTANCE;
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        // The format doubles as the parameter source, so both are ValueModeType.INSTANCE.
        return getFormat();
    }
}
