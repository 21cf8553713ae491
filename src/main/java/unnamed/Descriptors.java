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
        ParameterSource3.register(ConnectedControllersWidget.INSTANCE);
        ParameterSource3.register(WidgetShapeType.INSTANCE);
        ParameterSource3.register(ParameterType2.INT);
        ParameterSource3.register(Timebase.INSTANCE);
        ParameterSource3.register(ParameterDescriptor2.INSTANCE);
        ParameterSource3.register(PropertyKeys2.INSTANCE);
        ParameterSource3.register(ParameterizedObjectTarget.INSTANCE);
        ParameterSource3.register(ParameterIds.INSTANCE);
        ParameterSource3.register(ToggleItemCategory.INSTANCE);
        ParameterSource3.register(ParentContext.INSTANCE);
        ParameterSource3.register(ParameterDescriptor.INSTANCE);
        ParameterSource3.register(ParameterSystem.INSTANCE);
        ParameterSource3.register(CopyableBaseKind.DEFAULT);
        ParameterSource3.register(SnapshotKind.DEFAULT);
        ParameterSource3.register(DefaultSectionNode.INSTANCE);
    }
}
