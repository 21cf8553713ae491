package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Which content references follow clip edits: on or off, and the references included.
 */
public class ParamContainer
{
    private final Set<ContentRef> included = new HashSet<ContentRef>();
    private boolean enabled;

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(final boolean enabled)
    {
        this.enabled = enabled;
    }

    public void include(final ContentRef ref)
    {
        // Because this is a set, including a reference twice keeps one entry.
        included.add(ref);
    }

    /** True when following is on and the reference is included. */
    public boolean includes(final ContentRef ref)
    {
        // Turning following off hides every inclusion without clearing it; turning it back on
        // restores them.
        return enabled && included.contains(ref);
    }

    public Set<ContentRef> getIncluded()
    {
        // A read-only view that reflects later includes and ignores the enabled flag.
        return Collections.unmodifiableSet(included);
    }
}
