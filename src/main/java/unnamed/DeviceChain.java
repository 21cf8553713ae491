package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The theme's metrics: the named outlines (gains) that button skins share, created on first use
 * and the same object afterwards.
 */
public class DeviceChain extends AbstractNode
{
    /**
     * Registers the six named outlines up front with their radii, so later lookups by name alone
     * find them instead of creating defaults.
     */
    public static DeviceChain create()
    {
        final DeviceChain deviceChain = new DeviceChain();
        deviceChain.getGain("Default", 3.0);
        deviceChain.getGain("Circular", 100.0);
        deviceChain.getGain("Strokeless button", 3.0);
        deviceChain.getGain("Action button", 100.0);
        deviceChain.getGain("Shadow", 3.0);
        deviceChain.getGain("Fill", 2.0);
        return deviceChain;
    }

    protected DeviceChain()
    {
    }

    /** The outline of the given name; a name not there yet gets the default corner radius. */
    public Gain getGain(final String name)
    {
        return getGain(name, 3.0);
    }

    public Gain getGain(final String name, final double cornerRadius)
    {
        assert Preconditions.check(name != null);
        // Created on first use and kept; a later call with another radius gets the first outline,
        // its radius unchanged.
        Gain gain = gains.get(name);
        if (gain == null)
        {
            gain = Gain.create(name, cornerRadius);
            gains.put(name, gain);
        }
        return gain;
    }

    /** The insets of buttons that sit flush in their frame. */
    public Insets getInsets()
    {
        return insets;
    }

    public Gain getShadowGain()
    {
        return getGain("Shadow");
    }

    public Gain getFillGain()
    {
        return getGain("Fill");
    }

    /** The space between the parts of a panel, in pixels. */
    public int getSpacing()
    {
        return spacing;
    }

    public void setSpacing(final int spacing)
    {
        // Negative spacing is rejected only when assertions are enabled.
        assert Preconditions.check(spacing >= 0);
        this.spacing = spacing;
    }

    /**
     * Linked map keeps the outlines in the order they were first asked for.
     */
    private final Map<String, Gain> gains = new LinkedHashMap<>();
    private final Insets insets = Insets.create("Flush", 0, 0, 0, 0);
    private int spacing = 4;
}
