package unnamed;

/**
 * The descriptors that the program registers when it starts, so that it finds each kind by its id
 * or name through {@link ParameterSource3#forId(int)} and {@link ParameterSource3#forName(String)}.
 */
public final class Descriptors
{
    private Descriptors()
    {
    }

    public static void registerAll()
    {
        ParameterSource3.register(ConnectionType.INSTANCE);
        ParameterSource3.register(WidgetShapeType.INSTANCE);
        ParameterSource3.register(com.drarovan.flt.widget.core.device.GridDeviceDescriptor.INSTANCE);
        ParameterSource3.register(com.drarovan.flt.widget.core.device.FlagDeviceDescriptor.INSTANCE);
        ParameterSource3.register(com.drarovan.flt.widget.core.device.DeviceWidgetDescriptor.INSTANCE);
        ParameterSource3.register(IntValueType.INSTANCE);
        ParameterSource3.register(ParameterType2.INT);
        ParameterSource3.register(ClipSlotKeys.INSTANCE);
    }
}
