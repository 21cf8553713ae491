package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the records placed at each port and the component registered for each view.
 */
public class ViewRegistry
{
    /**
     * One list per port, kept in the order records were placed; the same record may be placed
     * twice.
     */
    private final Map<Port, List<RecordView>> records = new HashMap<>();
    /**
     * At most one component per view; a later register or create replaces the earlier entry.
     */
    private final Map<ViewContext, Component> instances = new HashMap<>();

    /** Places a record at the port. */
    public void put(Port port, RecordView record)
    {
        // The list is made on first use, so a port with no records has no entry at all.
        records.computeIfAbsent(port, p -> new ArrayList<>()).add(record);
    }

    /** The first record of the class placed at the port, or null. */
    public RecordView lookup(Class type, Port port)
    {
        final List<RecordView> list = records.get(port);
        if (list != null)
        {
            // Records are tried in placement order, so the first match wins when several records
            // are of the class.
            for (final RecordView record : list)
            {
                if (type.isInstance(record))
                {
                    return record;
                }
            }
        }
        return null;
    }

    /** Registers the component of the view, replacing the one registered before. */
    public void register(ParameterSnapshot6 component, ViewContext view)
    {
        // The component is stored as a Component, so ParameterSnapshot6 must be one.
        instances.put(view, component);
    }

    /**
     * The component registered for the view; when none is and create is true, the view's content
     * component, which is registered for it from then on.
     */
    public Component getInstance(ViewContext view, boolean create)
    {
        Component component = instances.get(view);
        // If the content component is null, null is stored and the next call with create asks the
        // view again.
        if (component == null && create)
        {
            component = view.getContentComponent();
            instances.put(view, component);
        }
        return component;
    }
}
