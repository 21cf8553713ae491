package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The panels the program knows, each registered as active or not.
 */
public class PanelRegistry
{
    /**
     * One shared registry, created eagerly when the class loads.
     */
    private static final PanelRegistry INSTANCE = new PanelRegistry();

    private final List<PanelBase> panels = new ArrayList<>();

    private final List<PanelBase> active = new ArrayList<>();

    public static PanelRegistry getInstance()
    {
        return INSTANCE;
    }

    /** Registers the panel once; an active panel is also listed among the active ones. */
    public synchronized void register(final PanelBase panel, final boolean isActive)
    {
        // A duplicate registration is caught only with assertions enabled; otherwise the panel
        // would be listed twice.
        assert Preconditions.check(panel != null && !panels.contains(panel));
        panels.add(panel);
        if (isActive)
        {
            active.add(panel);
        }
    }

    public synchronized boolean isRegistered(final PanelBase panel)
    {
        return panels.contains(panel);
    }

    public synchronized boolean isActive(final PanelBase panel)
    {
        return active.contains(panel);
    }

    public synchronized List<PanelBase> getPanels()
    {
        // The list is copied under the lock, so callers can iterate over it while registration
        // continues.
        return Collections.unmodifiableList(new ArrayList<>(panels));
    }
}
