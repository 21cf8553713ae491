package unnamed;

import com.drarovan.flt.widget.core.device.RemoteControlsDescriptor;
import com.drarovan.ramona.core.ValueSource;

/**
 * A device page of remote controls: a controller binds to it and reads its values.
 */
public interface RemoteControlsApi
{
    /** A deep copy of the page. */
    AbstractItem copy();

    RemoteControlsDescriptor getDescriptor();

    ValueSource getValueSource();

    /** Whether the kind of device needs a controller binding. */
    default boolean isBindable()
    {
        // Decided by the descriptor, so all pages sharing a descriptor give the same answer.
        return getDescriptor().isBindable();
    }
}
