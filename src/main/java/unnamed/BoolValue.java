package unnamed;

/**
 * A boolean held by a controller, such as whether it is active.
 */
public class BoolValue
{
    /**
     * A plain field with no listeners, so changes are not announced to anyone.
     */
    private boolean value;

    public BoolValue(final boolean value)
    {
        this.value = value;
    }

    public boolean getBoolValue()
    {
        return this.value;
    }

    public void setBoolValue(final boolean value)
    {
        this.value = value;
    }
}
