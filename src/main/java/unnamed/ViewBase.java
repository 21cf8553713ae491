package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the views: holds the view's data model and says how the view covers what lies below it.
 * By default a view is neither modal, opaque nor covering, and lets input through. A view is a
 * component: it shows a content and the items it collects from the holder it is bound to.
 */
public abstract class ViewBase extends ObjectBase implements ContentWidget
{
	private DataModel dataModel;

	private PortBase content;

	private ParameterHolder material;

	/**
	 * Never null: it starts empty, and setItems replaces null with an empty list.
	 */
	private List items = Collections.emptyList();

	private boolean available;

	/**
	 * Set only by finishSetup and cleared by resetView; getState reports it.
	 */
	private boolean setUp;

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
		// Null when the data model is null or not a ViewModel, since instanceof covers both.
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

	/**
	 * Prepares the view as a component; from now on a change of its enabled flag reaches
	 * onEnabledChanged.
	 */
	protected void setUpView()
	{
		initComponent();
		// Each call adds another listener, so call setUpView once per view or onEnabledChanged
		// runs once per listener.
		enabledProperty().addListener(event -> onEnabledChanged(isEnabled()));
	}

	/** Forgets the content, the bound holder and the items, without telling anyone. */
	protected void resetView()
	{
		// No listeners and no repaint here; the caller refreshes if the cleared state is to be
		// shown.
		this.content = null;
		this.material = null;
		this.items = Collections.emptyList();
		this.available = false;
		this.setUp = false;
	}

	/** Ends the set-up: the view is laid out and painted. */
	protected void finishSetup()
	{
		// Set before refresh, so the layout and the paint see the view as set up.
		this.setUp = true;
		refresh();
	}

	/** The view's state: true once its set-up is finished. */
	public boolean getState()
	{
		return this.setUp;
	}

	public PortBase getContent()
	{
		return this.content;
	}

	/** The content that the view shows and lays out. */
	protected void setContent(final PortBase content)
	{
		this.content = content;
		requestLayout();
	}

	@Override
	public List<Component> getChildComponents()
	{
		// Only a content that is a Component counts as a child; otherwise the view reports none.
		return this.content instanceof Component ? Collections.singletonList((Component) this.content) : Collections.emptyList();
	}

	/** The content, as the chooser that shows the item chosen. */
	public ChooserView getLabel()
	{
		// Unchecked cast: a content that isn't a ChooserView throws ClassCastException, and no
		// content gives null.
		return (ChooserView) this.content;
	}

	/** Whether the chooser shows an icon. */
	public boolean hasIcon()
	{
		// Throws NullPointerException when there is no content.
		return getLabel().getIcon() != null;
	}

	public ParameterHolder getMaterial()
	{
		return this.material;
	}

	/**
	 * Binds the view to a holder (null unbinds it): the items of the holder shown before are
	 * cleared, and those of a holder with a device chain are collected and shown.
	 */
	public void bind(final Object material)
	{
		// Anything but null or a ParameterHolder fails here only with assertions enabled;
		// otherwise the cast below throws.
		assert Preconditions.check(material == null || material instanceof ParameterHolder);
		// The items of the old holder are cleared before the new holder is stored.
		if (this.material != null)
		{
			clearItems(this.material);
		}
		this.material = (ParameterHolder) material;
		// Only a DeviceChainHolder gets its items collected; null unbinds the view.
		if (material instanceof DeviceChainHolder)
		{
			updateItems((DeviceChainHolder) material);
		}
		// Refreshed even when unbinding, so the view is laid out and painted anew.
		refresh();
	}

	/** Shows the items of the holder. */
	protected void updateItems(final DeviceChainHolder holder)
	{
		setItems(collectItems(holder));
	}

	/** Stops showing the items of the holder. */
	protected void clearItems(final ParameterHolder material)
	{
		setItems(Collections.emptyList());
	}

	/** The items of the holder: the devices of its chain, none when it has no chain. */
	protected List collectItems(final DeviceChainHolder holder)
	{
		final com.drarovan.flt.document.core.master.device.DeviceChain chain = holder.getChain();
		// A new list either way, so later changes to the chain don't alter the items shown.
		return chain != null ? new ArrayList<>(chain.getDevices()) : new ArrayList<>();
	}

	public List getItems()
	{
		return this.items;
	}

	protected void setItems(final List list)
	{
		// Null becomes the empty list, which keeps items non-null.
		this.items = list != null ? list : Collections.emptyList();
		requestLayout();
	}

	/** Shows the source in the model, as the value chosen. */
	protected void bindModel(final SettableValue model, final Object source)
	{
		model.setValue(source);
	}

	/** Whether what the view offers can be had. */
	public boolean isAvailable()
	{
		return this.available;
	}

	protected void setAvailable(final boolean available)
	{
		this.available = available;
		// Only repaints; availability doesn't change the layout.
		markDirty();
	}

	/** A theme colour the view paints with has changed: it is painted again. */
	protected void onEvent(final Target4 event)
	{
		markDirty();
	}

	/** Lays the view out and paints it again. */
	protected void refresh()
	{
		// Layout first, then repaint.
		requestLayout();
		markDirty();
	}

	/** The view takes input or not from now on: it is painted again. */
	protected void onEnabledChanged(final boolean enabled)
	{
		markDirty();
	}
}
