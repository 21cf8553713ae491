package unnamed;

/**
 * The value of a selection: the references it holds now.
 */
public class SelectionRefsValue
{
    private SelectionRefs value = new SelectionRefs();

    public SelectionRefs getValue()
    {
        return value;
    }

    public void setValue(final SelectionRefs value)
    {
        // A null value is refused only while assertions are enabled.
        assert Checks.check(value != null);
        this.value = value;
    }
}
