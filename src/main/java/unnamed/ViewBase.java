package unnamed;

/**
 * Base of the views: holds the view's data model and says how the view covers what lies below it.
 * By default a view is neither modal, opaque nor covering, and lets input through.
 */
public abstract class ViewBase
{
	private DataModel dataModel;

	protected ViewBase()
	{
	}

	protected ViewBase(final DataModel dataModel)
	{
		this.dataModel = dataModel;
	}

	public DataModel getDataModel()
	{
		return this.dataModel;
	}

	/**
	 * The data model when it is also the view model, else null.
	 */
	public ViewModel getViewModel()
	{
		return this.dataModel instanceof ViewModel ? (ViewModel) this.dataModel : null;
	}

	/**
	 * The data model when it is also the selection model, else null.
	 */
	public SelectionModel getSelectionModel()
	{
		return this.dataModel instanceof SelectionModel ? (SelectionModel) this.dataModel : null;
	}

	public boolean isModal()
	{
		return false;
	}

	public boolean isOpaque()
	{
		return false;
	}

	public boolean isCovering()
	{
		return false;
	}

	public boolean blocksInput()
	{
		return false;
	}
}
