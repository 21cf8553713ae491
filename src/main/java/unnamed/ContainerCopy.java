package unnamed;

import com.drarovan.ramona.core.ParamValue;

/**
 * The concrete named container: its device target is a new slot and its multi-value target binds
 * across its devices.
 */
public class ContainerCopy extends AbstractNamedContainer
{
    public ContainerCopy()
    {
    }

    @Override
    protected DeviceSlot createPrimary()
    {
        // Each container gets a new device slot of its own.
        return new DeviceSlot();
    }

    @Override
    protected MultiParameterValue createSecondary()
    {
        // Starts with no parameter values.
        return MultiParameterValue.createFromProvider(this, new ParamValue[0], null);
    }
}
