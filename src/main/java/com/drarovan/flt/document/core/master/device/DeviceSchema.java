package com.drarovan.flt.document.core.master.device;

import java.util.HashMap;
import java.util.Map;

import unnamed.DescriptorKey;
import unnamed.ParameterType9;
import unnamed.ReferenceProperty;
import unnamed.ReferenceStrength;

/**
 * Descriptor of the device parameter objects ({@link DeviceParameterBase}): the fields that their
 * owned children sit in, and the keys that their properties, events and actions are recorded and
 * dispatched under.
 */
public class DeviceSchema extends ParameterType9
{
    /**
     * The shared descriptor. Every device parameter object uses this one instance and its cached
     * fields.
     */
    public static final DeviceSchema INSTANCE = new DeviceSchema("device_parameter_object", 0);

    protected DeviceSchema(final String name, final int id)
    {
        super(name, id);
    }

    /** The field of the given name that owns the node it holds, the same object on every call. */
    protected final synchronized ReferenceProperty field(final String name)
    {
        // The method is synchronized, so two threads asking for a new name at once still create
        // only one field.
        ReferenceProperty field = fields.get(name);
        if (field == null)
        {
            // A field is made on first request and kept for the life of the descriptor.
            field = new ReferenceProperty(this, name, ReferenceStrength.STRONG);
            fields.put(name, field);
        }
        return field;
    }

    /**
     * Methods that return a ReferenceProperty name fields that own a child node. Methods that
     * return a DescriptorKey name properties, events and actions.
     */
    public DescriptorKey activateAction()
    {
        return key("activate_action");
    }

    public DescriptorKey active2Param()
    {
        return key("active_2_param");
    }

    public DescriptorKey active4Param()
    {
        return key("active_4_param");
    }

    public DescriptorKey active5Param()
    {
        return key("active_5_param");
    }

    public DescriptorKey active6Param()
    {
        return key("active_6_param");
    }

    public DescriptorKey activeField()
    {
        return key("active_field");
    }

    public DescriptorKey activeParam()
    {
        return key("active_param");
    }

    /**
     * This is the same key name as getActiveProperty(), so the two methods name one property.
     */
    public DescriptorKey activeProperty()
    {
        return key("active_property");
    }

    public DescriptorKey amount2Param()
    {
        return key("amount_2_param");
    }

    public DescriptorKey amountParam()
    {
        return key("amount_param");
    }

    public DescriptorKey architectureField()
    {
        return key("architecture_field");
    }

    public DescriptorKey armedField()
    {
        return key("armed_field");
    }

    /**
     * "automation_field" and "automation_property" are two separate owning fields, not one under
     * two names.
     */
    public ReferenceProperty automationField()
    {
        return field("automation_field");
    }

    public ReferenceProperty automationProperty()
    {
        return field("automation_property");
    }

    public ReferenceProperty bankField()
    {
        return field("bank_field");
    }

    public ReferenceProperty bindingsField()
    {
        return field("bindings_field");
    }

    public DescriptorKey bypassedId()
    {
        return key("bypassed_id");
    }

    public DescriptorKey captionKey()
    {
        return key("caption_key");
    }

    public DescriptorKey channelCountKey()
    {
        return key("channel_count_key");
    }

    public ReferenceProperty channelField()
    {
        return field("channel_field");
    }

    /**
     * childrenKey is an owning field, while childrenParam is a plain key with a different name.
     */
    public ReferenceProperty childrenKey()
    {
        return field("children_key");
    }

    public DescriptorKey childrenParam()
    {
        return key("children_param");
    }

    public DescriptorKey commentId()
    {
        return key("comment_id");
    }

    public DescriptorKey countField()
    {
        return key("count_field");
    }

    public DescriptorKey createEventType()
    {
        return key("create_event_type");
    }

    public DescriptorKey cursorType()
    {
        return key("cursor_type");
    }

    public DescriptorKey dataSetKey()
    {
        return key("data_set_key");
    }

    public DescriptorKey depthEventType()
    {
        return key("depth_event_type");
    }

    public DescriptorKey depthProperty()
    {
        return key("depth_property");
    }

    public DescriptorKey descriptionKey()
    {
        return key("description_key");
    }

    public DescriptorKey dirtyField()
    {
        return key("dirty_field");
    }

    public DescriptorKey emptyEventType()
    {
        return key("empty_event_type");
    }

    public DescriptorKey enabledField()
    {
        return key("enabled_field");
    }

    public DescriptorKey enabledKey()
    {
        return key("enabled_key");
    }

    public DescriptorKey filePathKey()
    {
        return key("file_path_key");
    }

    public DescriptorKey flagEventType()
    {
        return key("flag_event_type");
    }

    /**
     * Same key name as activeProperty(); a change recorded through one is seen under the other.
     */
    public DescriptorKey getActiveProperty()
    {
        return key("active_property");
    }

    public DescriptorKey getBypassedProperty()
    {
        return key("bypassed_property");
    }

    public DescriptorKey getContext()
    {
        return key("context");
    }

    public DescriptorKey getLayerCountProperty()
    {
        return key("layer_count_property");
    }

    public DescriptorKey getNameProperty()
    {
        return key("name_property");
    }

    public DescriptorKey getSelectedProperty()
    {
        return key("selected_property");
    }

    /**
     * Same field name as targetProperty(). Through the cache, both return the very same
     * ReferenceProperty object.
     */
    public ReferenceProperty getTargetProperty()
    {
        return field("target_property");
    }

    public DescriptorKey indexEventType()
    {
        return key("index_event_type");
    }

    public DescriptorKey indexField()
    {
        return key("index_field");
    }

    public DescriptorKey indexKey()
    {
        return key("index_key");
    }

    public DescriptorKey itemsField()
    {
        return key("items_field");
    }

    public DescriptorKey labelEventType()
    {
        return key("label_event_type");
    }

    public DescriptorKey labelId()
    {
        return key("label_id");
    }

    public DescriptorKey linkEventType()
    {
        return key("link_event_type");
    }

    public DescriptorKey longValueEventType()
    {
        return key("long_value_event_type");
    }

    public DescriptorKey mappingEventType()
    {
        return key("mapping_event_type");
    }

    public DescriptorKey modeField()
    {
        return key("mode_field");
    }

    public DescriptorKey mutedId()
    {
        return key("muted_id");
    }

    public DescriptorKey nameEventType()
    {
        return key("name_event_type");
    }

    public DescriptorKey nameField()
    {
        return key("name_field");
    }

    public DescriptorKey nameKey()
    {
        return key("name_key");
    }

    /**
     * The only field here whose name has no suffix.
     */
    public ReferenceProperty owner()
    {
        return field("owner");
    }

    public DescriptorKey pluginStateKey()
    {
        return key("plugin_state_key");
    }

    public ReferenceProperty primaryField()
    {
        return field("primary_field");
    }

    public DescriptorKey pulseEventType()
    {
        return key("pulse_event_type");
    }

    public DescriptorKey rangeEventType()
    {
        return key("range_event_type");
    }

    public DescriptorKey refreshEventType()
    {
        return key("refresh_event_type");
    }

    public DescriptorKey renameAction()
    {
        return key("rename_action");
    }

    public DescriptorKey routeEventType()
    {
        return key("route_event_type");
    }

    public DescriptorKey selectEventType()
    {
        return key("select_event_type");
    }

    public DescriptorKey selectedId()
    {
        return key("selected_id");
    }

    public DescriptorKey selectedKey()
    {
        return key("selected_key");
    }

    public ReferenceProperty settingsField()
    {
        return field("settings_field");
    }

    public DescriptorKey signalEventType()
    {
        return key("signal_event_type");
    }

    /**
     * Owning field for the slots. Like every field it is created on first use.
     */
    public ReferenceProperty slotsKey()
    {
        return field("slots_key");
    }

    public DescriptorKey soloedId()
    {
        return key("soloed_id");
    }

    public DescriptorKey sourceProperty()
    {
        return key("source_property");
    }

    public DescriptorKey stateFlagProperty()
    {
        return key("state_flag_property");
    }

    /**
     * Same cached object as getTargetProperty().
     */
    public ReferenceProperty targetProperty()
    {
        return field("target_property");
    }

    public DescriptorKey textEventType()
    {
        return key("text_event_type");
    }

    public DescriptorKey tooltipId()
    {
        return key("tooltip_id");
    }

    /**
     * Instance field initializers run only after the superclass constructor returns. The field
     * cache cannot be used until super(name, id) has finished.
     */
    private final Map<String, ReferenceProperty> fields = new HashMap<>();
}
