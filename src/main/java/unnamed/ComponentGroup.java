package unnamed;

import com.drarovan.ramona.core.BoolParameterRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Components that act as one: a click on the group goes to its click handlers while the group is
 * enabled.
 */
public class ComponentGroup extends Component
{
    public static ComponentGroup create()
    {
        final ComponentGroup group = new ComponentGroup();
        group.initComponent();
        return group;
    }

    protected ComponentGroup()
    {
    }

    public void addHandler(final ClickHandler handler)
    {
        assert Preconditions.check(handler != null);
        handlers.add(handler);
    }

    /** Hands the click to each handler, in the order they were added; a disabled group takes none. */
    public void click(final ClickEvent event)
    {
        if (enabled)
        {
            // Iterates over a copy, so a handler that adds handlers does not break the loop.
            // Handlers added during a click first run on the next click.
            for (final ClickHandler handler : new ArrayList<>(handlers))
            {
                handler.onClick(event);
            }
        }
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(final boolean enabled)
    {
        // Setting the current value again is a no-op: no event and no dirty mark.
        if (this.enabled != enabled)
        {
            this.enabled = enabled;
            // The old value passed is always the opposite of the new one.
            enabledListeners.fireValueChanged(getEnabledProperty(), enabled, !enabled);
            markDirty();
        }
    }

    public void addEnabledListener(final ValueListener listener)
    {
        enabledListeners.addListener(listener);
    }

    public BoolParameterRef getEnabledProperty()
    {
        // Each call builds a new reference.
        return new BoolParameterRef(this, ComponentGroupType.INSTANCE.enabledProperty());
    }

    private final List<ClickHandler> handlers = new ArrayList<>();
    private final ListenerSet enabledListeners = new ListenerSet();
    /**
     * Groups start enabled.
     */
    private boolean enabled = true;
}
