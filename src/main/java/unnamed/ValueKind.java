package unnamed;

/**
 * A kind of value. {@link #OS1X} tells how many times a value is oversampled; {@link #DEFAULT} is
 * the plain value kind; {@link #INSTANCE} describes the nodes with a settings-menu flag, a tuning
 * and a level ({@link AdapterView}).
 */
public class ValueKind extends BaseObjectType
{
    /**
     * All three kinds here pass id 0, so they are told apart only by name.
     */
    public static final ValueKind OS1X = new ValueKind("os1x", 0);

    public static final ValueKind DEFAULT = new ValueKind("value_kind", 0);

    public static final ValueKind INSTANCE = new ValueKind("adapter_view", 0)
    {
        // Only INSTANCE overrides the element class, naming AdapterView; OS1X and DEFAULT keep the
        // base one.
        @Override
        public Class getElementClass()
        {
            return AdapterView.class;
        }
    };

    protected ValueKind(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Each field key is looked up by its name through key.
     */
    public DescriptorKey getSettingsMenuShownField()
    {
        return key("settings_menu_shown");
    }

    public DescriptorKey getTuningField()
    {
        return key("tuning");
    }

    public DescriptorKey getLevelField()
    {
        return key("level");
    }
}
