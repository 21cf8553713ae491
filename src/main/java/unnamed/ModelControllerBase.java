package unnamed;

/**
 * A controller of a model that may offer selection and may attach itself to the view it controls.
 */
public class ModelControllerBase extends BaseController
{
    public ModelControllerBase(final ViewModel model)
    {
        super(model);
    }

    public boolean supportsSelection()
    {
        // A null selection model means selection is not supported.
        return getSelectionModel() != null;
    }

    /** Attaches what the controller adds to the view; the base adds nothing. */
    public void attachView(final Component view)
    {
    }
}
