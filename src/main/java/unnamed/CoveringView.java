/*
 * View over a single Model that answers true as modal, opaque, covering and input-blocking, and
 * returns that same model for its data, view and selection roles.
 */
package unnamed;

public class CoveringView extends ViewBase
{
	public CoveringView(Model model)
	{
		super(model);
	}

	public Model getModel()
	{
		return (Model)super.getDataModel();
	}

	@Override
	public boolean isModal()
	{
		return true;
	}

	@Override
	public boolean isOpaque()
	{
		return true;
	}

	@Override
	public boolean isCovering()
	{
		return true;
	}

	@Override
	public boolean blocksInput()
	{
		return true;
	}

	@Override
	public DataModel getDataModel()
	{
		// Goes through getModel, which reads super.getDataModel, so this override does not call
		// itself.
		return getModel();
	}

	@Override
	public ViewModel getViewModel()
	{
		return getModel();
	}

	@Override
	public SelectionModel getSelectionModel()
	{
		return getModel();
	}

}
