package unnamed;

/**
 * Descriptor of the presets ({@link Preset}); the first commit gives it no id of its own.
 */
public class PresetDescriptor extends ParameterDescriptor implements PresetNodeDescriptor, ParameterBaseDescriptor, ItemContext
{
    /**
     * The shared descriptor, named "preset" with id 0.
     */
    public static final PresetDescriptor INSTANCE = new PresetDescriptor("preset", 0);

    protected PresetDescriptor(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getValueClass()
    {
        return Preset.class;
    }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createInstance()
    {
        final Preset preset = new Preset();
        // init runs before the preset is handed out, so callers never get an uninitialised node.
        preset.init();
        return preset;
    }
}
