package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;

/**
 * The time scale of the document's tracks, given by its master.
 */
public class TrackScale implements ScaleContext
{
    public TrackScale(final AutomationSettings master)
    {
        // Not checked; a null master is stored as given.
        this.master = master;
    }

    public AutomationSettings getMaster()
    {
        return master;
    }

    private final AutomationSettings master;
}
