package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a device slot widget shows: the slot's items by class (its device, its device chain) and the
 * sources of its toggle and knob.
 */
public class DeviceSlotData
{
    public DeviceSlotData(final ToggleSource toggleSource, final KnobSource knobSource)
    {
        this.toggleSource = toggleSource;
        this.knobSource = knobSource;
    }

    /** Puts the item under its class, replacing the item there before. */
    public void putItem(final Class type, final Object item)
    {
        // A null item is allowed and stored; getItem then gives null, just as when nothing is
        // there.
        assert Preconditions.check(item == null || type.isInstance(item));
        items.put(type, item);
    }

    /** The item under the class, or null. */
    public Object getItem(final Class type)
    {
        return items.get(type);
    }

    public ToggleSource getToggleSource()
    {
        return toggleSource;
    }

    public KnobSource getKnobSource()
    {
        return knobSource;
    }

    /**
     * Keeps insertion order. Replacing an item keeps its original position.
     */
    private final Map<Class, Object> items = new LinkedHashMap<>();
    private final ToggleSource toggleSource;
    private final KnobSource knobSource;
}
