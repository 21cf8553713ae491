package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The selection model of an editor display: it tells the view listeners of each change of the
 * selection; each listener is kept under the owner that added it.
 */
public class DisplaySelection implements SelectionModel
{
    public void addListener(final Object owner, final ViewChangeListener listener)
    {
        assert Preconditions.check(owner != null && listener != null);
        listeners.computeIfAbsent(owner, o -> new ArrayList<>()).add(listener);
    }

    /** Drops every listener the owner added. */
    public void removeListeners(final Object owner)
    {
        listeners.remove(owner);
    }

    public List<Object> getSelected()
    {
        return selected;
    }

    public void setSelected(final List<?> items)
    {
        // Copies the items, so later changes to the caller's list leave the selection as it is.
        selected = new ArrayList<>(items);
        // Iterates a snapshot of the owners' lists, so a listener may drop an owner while being
        // told.
        for (final List<ViewChangeListener> ownerListeners : new ArrayList<>(listeners.values()))
        {
            for (final ViewChangeListener listener : ownerListeners)
            {
                listener.selectionChanged();
            }
        }
    }

    private List<Object> selected = new ArrayList<>();
    /**
     * Owners are told in the order they first added a listener.
     */
    private final Map<Object, List<ViewChangeListener>> listeners = new LinkedHashMap<>();
}
