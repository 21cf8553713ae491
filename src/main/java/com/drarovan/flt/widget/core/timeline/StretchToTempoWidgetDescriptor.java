package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import java.util.Arrays;
import java.util.List;

import unnamed.Context2;
import unnamed.DescriptorKey;
import unnamed.ElementKindView;
import unnamed.LaneKind;
import unnamed.ListKind;
import unnamed.MarkerKind;
import unnamed.NoteKind;
import unnamed.RulerKind;
import unnamed.ValueListener;

/**
 * Descriptor of the stretch-to-tempo panel: the keys of its six properties, through which they are
 * read, written and followed, and the bounds of its two number properties.
 */
public class StretchToTempoWidgetDescriptor extends Context2
    implements ElementKindView, ListKind, NoteKind, LaneKind, MarkerKind, RulerKind
{
    /**
     * The shared descriptor; the constructor is protected, so only subclasses can make others.
     */
    public static final StretchToTempoWidgetDescriptor INSTANCE = new StretchToTempoWidgetDescriptor();

    /** The properties in the order the clip takes them; zoom is the last, so it is each switch's default. */
    private static final List<String> NAMES = Arrays.asList("enabled", "visible", "muted", "selected", "volume", "zoom");

    protected StretchToTempoWidgetDescriptor()
    {
        super("stretch_to_tempo_widget", 0);
    }

    /**
     * Must name the class that createInstance builds, so the two stay in step.
     */
    @Override
    public Class getInstanceClass()
    {
        return StretchToTempoWidget.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new StretchToTempoWidget();
    }

    public DescriptorKey enabledField()
    {
        return key("enabled");
    }

    public DescriptorKey visibleField()
    {
        return key("visible");
    }

    public DescriptorKey mutedField()
    {
        return key("muted");
    }

    public DescriptorKey selectedField()
    {
        return key("selected");
    }

    public DescriptorKey volumeField()
    {
        return key("volume");
    }

    public DescriptorKey zoomField()
    {
        return key("zoom");
    }

    @Override
    public Object getPropertyValue(final Object node, final DescriptorKey key)
    {
        // The node must be an AbstractTimelineWidget, or the cast throws ClassCastException.
        final AbstractTimelineWidget widget = (AbstractTimelineWidget) node;
        switch (name(key))
        {
            case "enabled":
                // Values come boxed: Boolean for the four switches, Double for volume and zoom.
                return Boolean.valueOf(widget.getEnabled());
            case "visible":
                return Boolean.valueOf(widget.getVisible());
            case "muted":
                return Boolean.valueOf(widget.getMuted());
            case "selected":
                return Boolean.valueOf(widget.getSelected());
            case "volume":
                return Double.valueOf(widget.getVolume());
            // Reached only for zoom, because name has already rejected every other key.
            default:
                return Double.valueOf(widget.getZoom());
        }
    }

    @Override
    public void setPropertyValue(final Object node, final DescriptorKey key, final Object value)
    {
        final AbstractTimelineWidget widget = (AbstractTimelineWidget) node;
        switch (name(key))
        {
            case "enabled":
                // Unlike the other switches, a null or non-Boolean value sets false here instead
                // of throwing.
                widget.setEnabled(Boolean.TRUE.equals(value));
                break;
            case "visible":
                // The cast and unboxing throw on a null or non-Boolean value.
                widget.setVisible(((Boolean) value).booleanValue());
                break;
            case "muted":
                widget.setMuted(((Boolean) value).booleanValue());
                break;
            case "selected":
                widget.setSelected(((Boolean) value).booleanValue());
                break;
            case "volume":
                // Any Number is taken; an Integer 120 becomes 120.0.
                widget.setVolume(((Number) value).doubleValue());
                break;
            default:
                widget.setZoom(((Number) value).doubleValue());
                break;
        }
    }

    @Override
    public void addPropertyListener(final Object node, final DescriptorKey key, final ValueListener listener)
    {
        final AbstractTimelineWidget widget = (AbstractTimelineWidget) node;
        switch (name(key))
        {
            case "enabled":
                widget.addEnabledListener(listener);
                break;
            case "visible":
                widget.addVisibleListener(listener);
                break;
            case "muted":
                widget.addMutedListener(listener);
                break;
            case "selected":
                widget.addSelectedListener(listener);
                break;
            case "volume":
                widget.addVolumeListener(listener);
                break;
            default:
                widget.addZoomListener(listener);
                break;
        }
    }

    /** Volume (the beat analysis' sensitivity) runs from 0 to 1, zoom (the tempo) from 20 to 9999 BPM. */
    @Override
    public Object getMinValue(final DescriptorKey key)
    {
        // numberName throws for the four boolean keys, so only volume and zoom get bounds.
        return Double.valueOf("volume".equals(numberName(key)) ? 0.0 : 20.0);
    }

    @Override
    public Object getMaxValue(final DescriptorKey key)
    {
        return Double.valueOf("volume".equals(numberName(key)) ? 1.0 : 9999.0);
    }

    /** The name of one of the six keys of this descriptor. */
    private String name(final DescriptorKey key)
    {
        // Keys from another descriptor are refused even when their name matches one here.
        if (key.getDescriptor() != this || !NAMES.contains(key.getName()))
        {
            throw unknownProperty(key);
        }
        return key.getName();
    }

    private String numberName(final DescriptorKey key)
    {
        final String name = name(key);
        // Boolean properties have no bounds, so asking for theirs is refused.
        if (!name.equals("volume") && !name.equals("zoom"))
        {
            throw unknownProperty(key);
        }
        return name;
    }
}
