package unnamed;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the header of an editor lane: a toggle icon, a header part and a row part, with the time
 * offsets the lane starts from and the style it links to.
 */
public class LaneHeaderBuilder extends Component
{
    public static LaneHeaderBuilder newInstance()
    {
        final LaneHeaderBuilder builder = new LaneHeaderBuilder();
        builder.initComponent();
        return builder;
    }

    /**
     * Makes the component follow the source (a condition or boolean setting): a toggle is pressed
     * while it holds and sets it when pressed; any other component is shown while it holds.
     */
    public static PropertyLink bindValue(final Component component, final Object source)
    {
        // Only checked when assertions are enabled.
        assert Preconditions.check(component != null && source != null);
        if (component instanceof IconToggleButton)
        {
            // The true flag makes the link two-way: pressing the toggle sets the source.
            return PropertyLink.create(((IconToggleButton) component).selectedProperty(), Condition.of(source), true);
        }
        // Any other component only follows the source: shown while it holds.
        return PropertyLink.create(component.shownProperty(), Condition.of(source));
    }

    protected LaneHeaderBuilder()
    {
        // Parts are initialised here; newInstance initialises the builder itself afterwards.
        icon.initComponent();
        header.initComponent();
        row.initComponent();
    }

    public void setDefaultOffset(final TimedOffsetValue offset)
    {
        this.defaultOffset = offset;
    }

    public TimedOffsetValue getDefaultOffset()
    {
        return defaultOffset;
    }

    public void setTimingOffset(final TimedOffsetValue offset)
    {
        this.timingOffset = offset;
    }

    public TimedOffsetValue getTimingOffset()
    {
        return timingOffset;
    }

    /** The style the lane's toggles are drawn with. */
    public void setLaneLinkable(final LaneLinkable linkable)
    {
        this.linkable = linkable;
        if (linkable instanceof PushToggleButtonStyle)
        {
            // Only a PushToggleButtonStyle reaches the icon; any other linkable is kept but not
            // applied, and the icon keeps its earlier style.
            icon.setStyle((PushToggleButtonStyle) linkable);
        }
    }

    public LaneLinkable getLaneLinkable()
    {
        return linkable;
    }

    public void setIcon(final String path)
    {
        icon.setIcon(path);
    }

    public IconToggleButton getIconComponent()
    {
        return icon;
    }

    public Component getHeaderComponent()
    {
        return header;
    }

    public Component getRowComponent()
    {
        return row;
    }

    /** Ties the component to the value it shows, such as a setting or a lane height. */
    public void setValue(final Component component, final Object value)
    {
        assert Preconditions.check(component != null);
        // Keyed by identity, so two components that compare equal keep separate values. A null
        // value is stored too; getValue then gives null as for an untied component.
        values.put(component, value);
        // Boolean sources drive the component; other values, such as a lane height, are only kept.
        if (value instanceof Condition || value instanceof com.drarovan.ramona.core.BoolParameterRef)
        {
            // The returned link is not kept here.
            bindValue(component, value);
        }
    }

    /** The value the component was tied to, or null. */
    public Object getValue(final Component component)
    {
        return values.get(component);
    }

    @Override
    public List<Component> getChildComponents()
    {
        // The order icon, header, row is the order they are laid out in.
        return List.of(icon, header, row);
    }

    /** The toggle icon, the header part and the row part side by side (see layOutLine). */
    @Override
    public void setBounds(final long width, final long height)
    {
        // Own bounds are set before the parts are laid out.
        super.setBounds(width, height);
        layOutLine(getChildComponents(), true, width, height, 0);
    }

    /** The three parts side by side. */
    @Override
    protected com.drarovan.base.geom.Size getNaturalSize()
    {
        return lineSize(getChildComponents(), true, 0);
    }

    private final IconToggleButton icon = new IconToggleButton();
    private final ParameterSnapshot6 header = new ParameterSnapshot6();
    private final ParameterSnapshot6 row = new ParameterSnapshot6();
    /**
     * Both offsets start at the same default until set.
     */
    private TimedOffsetValue defaultOffset = Offsets.DEFAULT;
    private TimedOffsetValue timingOffset = Offsets.DEFAULT;
    private LaneLinkable linkable;
    private final Map<Component, Object> values = new IdentityHashMap<>();
}
