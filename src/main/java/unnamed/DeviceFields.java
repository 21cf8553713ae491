package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the devices with lanes and ports ({@link AbstractDevice}): creates them and gives
 * the fields their owner, container, lanes and ports sit in; the owner and container are shared
 * references, the lanes and ports are owned.
 */
public class DeviceFields extends Context3 implements ElementType
{
    /**
     * The one shared descriptor; the devices it creates come from DeviceCopy.create.
     */
    public static final DeviceFields INSTANCE = new DeviceFields("lane_device", 0);

    protected DeviceFields(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Uses DeviceCopy.create rather than the constructor, so every new device has its lanes
        // and ports created and attached.
        return DeviceCopy.create();
    }

    public ReferenceProperty ownerField()
    {
        // Shared, as is the container: the device refers to its owner and container without owning
        // them.
        return field("owner", ReferenceStrength.SHARED);
    }

    public ReferenceProperty containerField()
    {
        return field("container", ReferenceStrength.SHARED);
    }

    public ReferenceProperty mainLaneField()
    {
        // The fields from here on use the single-name form; these hold the lanes and ports the
        // device owns.
        return field("main_lane");
    }

    public ReferenceProperty sideLaneField()
    {
        return field("side_lane");
    }

    public ReferenceProperty sendLaneField()
    {
        return field("send_lane");
    }

    public ReferenceProperty returnLaneField()
    {
        return field("return_lane");
    }

    public ReferenceProperty auxLaneField()
    {
        return field("aux_lane");
    }

    public ReferenceProperty fxLaneField()
    {
        return field("fx_lane");
    }

    public ReferenceProperty gainLaneField()
    {
        return field("gain_lane");
    }

    public ReferenceProperty panLaneField()
    {
        return field("pan_lane");
    }

    public ReferenceProperty muteLaneField()
    {
        return field("mute_lane");
    }

    public ReferenceProperty soloLaneField()
    {
        return field("solo_lane");
    }

    public ReferenceProperty volumeLaneField()
    {
        return field("volume_lane");
    }

    public ReferenceProperty armLaneField()
    {
        return field("arm_lane");
    }

    public ReferenceProperty cueLaneField()
    {
        return field("cue_lane");
    }

    public ReferenceProperty midiInputField()
    {
        return field("midi_input");
    }

    public ReferenceProperty outputLaneField()
    {
        return field("output_lane");
    }

    public ReferenceProperty faderAField()
    {
        return field("fader_a");
    }

    public ReferenceProperty meterField()
    {
        return field("meter");
    }

    public ReferenceProperty levelAField()
    {
        return field("level_a");
    }

    public ReferenceProperty levelBField()
    {
        return field("level_b");
    }

    public ReferenceProperty pitchField()
    {
        return field("pitch");
    }

    public ReferenceProperty tempoField()
    {
        return field("tempo");
    }

    public ReferenceProperty clockField()
    {
        return field("clock");
    }

    public ReferenceProperty clipField()
    {
        return field("clip");
    }

    public ReferenceProperty deviceField()
    {
        return field("device");
    }

    public ReferenceProperty triggerField()
    {
        return field("trigger");
    }

    public ReferenceProperty recordField()
    {
        return field("record");
    }

    public ReferenceProperty selectField()
    {
        return field("select");
    }
}
