package unnamed;

/**
 * A setting that holds a flag of its own and can always be set.
 */
public class FlagSetting implements BoolSetting
{
    public FlagSetting(final boolean value)
    {
        this.value = value;
    }

    @Override
    public Object getValue()
    {
        return value;
    }

    public boolean isSet()
    {
        return value;
    }

    @Override
    public boolean isSettable()
    {
        return true;
    }

    @Override
    public void setValue(final Object value)
    {
        // Only Boolean.TRUE sets the flag. False, null or any other object clears it.
        this.value = Boolean.TRUE.equals(value);
    }

    private boolean value;
}
