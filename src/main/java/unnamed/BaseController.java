package unnamed;

/**
 * Controls a view model: the model it was made with, the owner it works for, and the actions it
 * offers for a component.
 */
public class BaseController extends SelectionControllerBase
{
    public BaseController(final Object viewModel)
    {
        super(viewModel);
    }
}
