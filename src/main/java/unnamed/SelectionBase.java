package unnamed;

/**
 * Base of the selections: each works on the model that the application's selection models give
 * for its kind.
 */
public abstract class SelectionBase
{
    private final Object model;

    protected SelectionBase(final Object model)
    {
        // This is a plain assert, so the null check runs only when assertions are enabled.
        assert model != null;
        this.model = model;
    }

    public Object getSelectionSource()
    {
        return model;
    }
}
