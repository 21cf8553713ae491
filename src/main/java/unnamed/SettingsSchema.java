package unnamed;

/**
 * Singleton schema of the pad settings ({@link SettingsModel}): the keys of their rows, columns,
 * velocity, lowest note, first pad note and latching.
 */
public class SettingsSchema extends ParameterType implements SchemaContext
{
    /**
     * The only instance, because the constructor is private; every pad settings model is described
     * by this one schema.
     */
    public static final SettingsSchema INSTANCE = new SettingsSchema();

    private SettingsSchema()
    {
        super("pad_settings", 0);
    }

    @Override
    public Class getElementClass()
    {
        return SettingsModel.class;
    }

    /**
     * Each method returns the key its string names; the string alone ties the key to its setting.
     */
    public DescriptorKey padRowsKey()
    {
        return key("pad_rows");
    }

    public DescriptorKey padColumnsKey()
    {
        return key("pad_columns");
    }

    public DescriptorKey velocityKey()
    {
        return key("velocity");
    }

    public DescriptorKey lowestNoteKey()
    {
        return key("lowest_note");
    }

    public DescriptorKey firstPadPlayNoteKey()
    {
        return key("first_pad_play_note");
    }

    public DescriptorKey latchingKey()
    {
        return key("latching");
    }
}
