package unnamed;

import com.drarovan.ramona.core.ParamValue;

/**
 * The device with lanes and ports that {@link DeviceFields} creates, and the class its duplicates
 * are made as: each factory gives a new lane or port of the kind its field holds.
 */
public class DeviceCopy extends AbstractDevice
{
    /** A new device with its lanes and ports created and attached. */
    public static DeviceCopy create()
    {
        // The lanes and ports are made in onCreate, after the constructor returns; create() is the
        // way to get a device with them attached.
        final DeviceCopy device = new DeviceCopy();
        device.onCreate();
        return device;
    }

    /**
     * Protected: outside subclasses, use create() so that onCreate runs.
     */
    protected DeviceCopy()
    {
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // The device's model serves as its parameter source.
        return getDeviceModel();
    }

    @Override
    protected LaneParameter createCueLane()
    {
        // Each factory returns a new object on every call, so no two fields ever share one lane or
        // port.
        return new LaneParameter();
    }

    @Override
    protected LaneParameter createArmLane()
    {
        return new LaneParameter();
    }

    @Override
    protected LaneParameter createVolumeLane()
    {
        return new LaneParameter();
    }

    @Override
    protected LaneParameter createSoloLane()
    {
        return new LaneParameter();
    }

    @Override
    protected LaneParameter createAuxLane()
    {
        return new LaneParameter();
    }

    @Override
    protected LaneParameter createFxLane()
    {
        return new LaneParameter();
    }

    @Override
    protected LaneParameter createGainLane()
    {
        return new LaneParameter();
    }

    @Override
    protected LaneParameter createPanLane()
    {
        return new LaneParameter();
    }

    @Override
    protected LaneParameter createMuteLane()
    {
        return new LaneParameter();
    }

    @Override
    protected LaneParameter createSoloLaneRef()
    {
        return new LaneParameter();
    }

    @Override
    protected LaneParameter createMeter()
    {
        return new LaneParameter();
    }

    @Override
    protected LaneParameter createClock()
    {
        return new LaneParameter();
    }

    @Override
    protected DeviceSlot createModulator()
    {
        // The modulator is a device slot, unlike the parameter slots the ports use.
        return new DeviceSlot();
    }

    @Override
    protected ParamSlot createMidiInput()
    {
        // Ports are parameter slots rather than lanes.
        return new ParamSlot();
    }

    @Override
    protected LaneParameter createOutputLane()
    {
        return new LaneParameter();
    }

    @Override
    protected ParamSlot createDeviceRef()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createTriggerRef()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createLevelA()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createLevelB()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createPitch()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createTempo()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createClockPort()
    {
        return new ParamSlot();
    }

    @Override
    protected MultiParameterValue createClipRef()
    {
        // Starts from an empty array of values; the device clip below is made the same way.
        return MultiParameterValue.createFromProvider(this, new ParamValue[0], null);
    }

    @Override
    protected MultiParameterValue createDeviceClip()
    {
        return MultiParameterValue.createFromProvider(this, new ParamValue[0], null);
    }

    @Override
    protected ParamSlot createRecord()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createSelect()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createPitchRef()
    {
        return new ParamSlot();
    }
}
