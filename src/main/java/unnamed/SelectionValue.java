package unnamed;

/**
 * The current value of a selection: the selected item, or the list of selected items.
 */
public class SelectionValue
{
    /**
     * The value may be one item or a list of items; the type is never checked here.
     */
    private Object value;

    public SelectionValue(final Object value)
    {
        this.value = value;
    }

    public Object getValue()
    {
        return value;
    }

    public void setValue(final Object value)
    {
        this.value = value;
    }
}
