package unnamed;

/**
 * Singleton type of {@link ObservableValue}: gives the key of its value mode.
 */
public class ValueModeType extends ClipView
{
    public static final ValueModeType INSTANCE = new ValueModeType();

    /**
     * Private, so INSTANCE is the only ValueModeType; it creates ObservableValue nodes.
     */
    private ValueModeType()
    {
        super("value_mode", 0);
    }

    @Override
    protected ObservableValue createNode()
    {
        return new ObservableValue();
    }
}
