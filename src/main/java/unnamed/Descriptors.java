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
        ParameterSource3.register(CountDomain.INSTANCE);
        ParameterSource3.register(ParameterDefaults.INSTANCE);
        ParameterSource3.register(Timebase.INSTANCE);
        ParameterSource3.register(ParameterDescriptor2.INSTANCE);
        ParameterSource3.register(VoiceParameterDescriptor.INSTANCE);
        ParameterSource3.register(ParameterContext.INSTANCE);
        ParameterSource3.register(ParameterType5.DEFAULT);
        ParameterSource3.register(ObservableParameterKind.INSTANCE);
        ParameterSource3.register(ParameterDescriptor3.INSTANCE);
        ParameterSource3.register(TrackDescriptor.INSTANCE);
        ParameterSource3.register(PropertyKeys2.INSTANCE);
        ParameterSource3.register(ViewSettings.INSTANCE);
        ParameterSource3.register(ParameterType11.INSTANCE);
        ParameterSource3.register(ArpeggiatorMode.INSTANCE);
        ParameterSource3.register(OperatingSystemType.INSTANCE);
        ParameterSource3.register(RelativePosMode.INSTANCE);
        ParameterSource3.register(DeviceViewModeSetting.INSTANCE);
        ParameterSource3.register(com.drarovan.flt.document.core.master.device.NoteEffectSelector.INSTANCE);
        ParameterSource3.register(ParameterDescriptor7.INSTANCE);
        ParameterSource3.register(ParameterType10.INSTANCE);
        ParameterSource3.register(ParameterDescriptor5.INSTANCE);
        ParameterSource3.register(ParameterDescriptor6.INSTANCE);
        ParameterSource3.register(ParentContext.INSTANCE);
        ParameterSource3.register(ValueModeType.INSTANCE);
    }
}
