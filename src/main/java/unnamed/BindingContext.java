package unnamed;

/**
 * Descriptor of the theme root (TrackBase): the fields that hold its member nodes, one field per
 * accessor, the same field object on every call.
 */
public class BindingContext extends Context3
{
    /**
     * The single shared descriptor of the theme root. The constructor is protected so subclasses
     * can reuse these fields under another name and id.
     */
    public static final BindingContext INSTANCE = new BindingContext("theme", 0);

    /**
     * Name and id are handed to Context3 unchanged.
     */
    protected BindingContext(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Each accessor looks up its field by a fixed name. The string is the key, so editing it
     * changes which field is meant while the method name stays the same.
     */
    public ReferenceProperty trackBank()
    {
        return field("track_bank");
    }

    public ReferenceProperty valueProvider()
    {
        return field("value_provider");
    }

    public ReferenceProperty secondValueProvider()
    {
        return field("second_value_provider");
    }

    public ReferenceProperty transportState()
    {
        return field("transport_state");
    }

    public ReferenceProperty loopController()
    {
        return field("loop_controller");
    }

    public ReferenceProperty tempoValue()
    {
        return field("tempo_value");
    }

    public ReferenceProperty swingValue()
    {
        return field("swing_value");
    }

    public ReferenceProperty velocityValue()
    {
        return field("velocity_value");
    }

    public ReferenceProperty cueBank()
    {
        return field("cue_bank");
    }

    public ReferenceProperty cueBankSecondary()
    {
        return field("cue_bank_secondary");
    }

    /**
     * The secondary and tertiary variants are separate fields with their own names. They are not
     * views of the primary field.
     */
    public ReferenceProperty cueBankTertiary()
    {
        return field("cue_bank_tertiary");
    }

    public ReferenceProperty colorPalette()
    {
        return field("color_palette");
    }

    public ReferenceProperty fadeControlSecondary()
    {
        return field("fade_control_secondary");
    }

    public ReferenceProperty quantizer()
    {
        return field("quantizer");
    }

    public ReferenceProperty deviceSlot()
    {
        return field("device_slot");
    }

    public ReferenceProperty macroBank()
    {
        return field("macro_bank");
    }

    public ReferenceProperty tempoTracker()
    {
        return field("tempo_tracker");
    }

    public ReferenceProperty markerBank()
    {
        return field("marker_bank");
    }

    public ReferenceProperty colorPaletteSecondary()
    {
        return field("color_palette_secondary");
    }

    public ReferenceProperty inputMonitor()
    {
        return field("input_monitor");
    }

    public ReferenceProperty clipIndex()
    {
        return field("clip_index");
    }

    public ReferenceProperty clipIndexSecondary()
    {
        return field("clip_index_secondary");
    }

    public ReferenceProperty clipIndexTertiary()
    {
        return field("clip_index_tertiary");
    }

    public ReferenceProperty grooveProvider()
    {
        return field("groove_provider");
    }

    public ReferenceProperty recordArm()
    {
        return field("record_arm");
    }

    public ReferenceProperty clockSource()
    {
        return field("clock_source");
    }

    public ReferenceProperty signalProbe()
    {
        return field("signal_probe");
    }

    public ReferenceProperty sidechain()
    {
        return field("sidechain");
    }

    public ReferenceProperty snapshot()
    {
        return field("snapshot");
    }

    public ReferenceProperty modulationSource()
    {
        return field("modulation_source");
    }

    public ReferenceProperty pluginHost()
    {
        return field("plugin_host");
    }

    public ReferenceProperty latencyCompensator()
    {
        return field("latency_compensator");
    }

    /**
     * The five parameter slots are distinct fields, from parameter_slot through
     * parameter_slot_quinary.
     */
    public ReferenceProperty parameterSlot()
    {
        return field("parameter_slot");
    }

    public ReferenceProperty parameterSlotSecondary()
    {
        return field("parameter_slot_secondary");
    }

    public ReferenceProperty parameterSlotTertiary()
    {
        return field("parameter_slot_tertiary");
    }

    public ReferenceProperty parameterSlotQuaternary()
    {
        return field("parameter_slot_quaternary");
    }

    public ReferenceProperty parameterSlotQuinary()
    {
        return field("parameter_slot_quinary");
    }

    public ReferenceProperty filterBank()
    {
        return field("filter_bank");
    }

    /**
     * binding_set and binding_set_secondary each also have a field with the _property suffix.
     */
    public ReferenceProperty bindingSet()
    {
        return field("binding_set");
    }

    public ReferenceProperty bindingSetSecondary()
    {
        return field("binding_set_secondary");
    }

    public ReferenceProperty timeSignature()
    {
        return field("time_signature");
    }

    public ReferenceProperty laneSelector()
    {
        return field("lane_selector");
    }

    public ReferenceProperty undoStack()
    {
        return field("undo_stack");
    }

    public ReferenceProperty trackRegistry()
    {
        return field("track_registry");
    }

    public ReferenceProperty expressionMap()
    {
        return field("expression_map");
    }

    public ReferenceProperty sessionView()
    {
        return field("session_view");
    }

    /**
     * The fields ending in _property are keyed by names of their own. For example,
     * parameter_slot_tertiary and parameter_slot_tertiary_property are two different fields.
     */
    public ReferenceProperty parameterSlotTertiaryProperty()
    {
        return field("parameter_slot_tertiary_property");
    }

    public ReferenceProperty parameterSlotQuaternaryProperty()
    {
        return field("parameter_slot_quaternary_property");
    }

    public ReferenceProperty parameterSlotQuinaryProperty()
    {
        return field("parameter_slot_quinary_property");
    }

    public ReferenceProperty filterBankProperty()
    {
        return field("filter_bank_property");
    }

    public ReferenceProperty bindingSetProperty()
    {
        return field("binding_set_property");
    }

    public ReferenceProperty bindingSetSecondaryProperty()
    {
        return field("binding_set_secondary_property");
    }

    public ReferenceProperty timeSignatureProperty()
    {
        return field("time_signature_property");
    }

    /**
     * detector_binding has no field of the same name without the suffix.
     */
    public ReferenceProperty detectorBinding()
    {
        return field("detector_binding");
    }

    public ReferenceProperty undoStackProperty()
    {
        return field("undo_stack_property");
    }

    public ReferenceProperty trackRegistryProperty()
    {
        return field("track_registry_property");
    }

    public ReferenceProperty expressionMapProperty()
    {
        return field("expression_map_property");
    }

    public ReferenceProperty sessionViewProperty()
    {
        return field("session_view_property");
    }
}
