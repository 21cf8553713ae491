package com.drarovan.flt.widget.core.device;

import java.util.Collections;
import java.util.List;

import com.drarovan.ramona.core.ObjectRef;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.PropertyRef;

import unnamed.Component;
import unnamed.ItemModel;
import unnamed.ModelItem;
import unnamed.Preconditions;
import unnamed.PropertyLink;
import unnamed.ValueSource;
import unnamed.ViewContext;

/**
 * Base of the widgets that show an item in a slot of a panel: the slot, the item's model and the
 * content shown with it come from the slot the widget is created in.
 */
public abstract class ItemWidgetBase extends Component
{
	protected ItemWidgetBase()
	{
	}

	/** Takes the slot, and the item model and content it holds, from the context the widget is created in. */
	protected void init(ViewContext context)
	{
		// The context must be an ItemSlot. The assertion checks this only when assertions are on;
		// otherwise the cast below throws ClassCastException.
		assert Preconditions.check(context instanceof ItemSlot);
		initComponent();
		slot = (ItemSlot) context;
		// Model and content are taken once, from the slot's final fields.
		model = slot.getModel();
		content = slot.getContent();
	}

	/** The widget joins the panel of its slot: it is laid out and painted there. */
	protected void setUpItem()
	{
		attachToDocument();
	}

	/** Ends the set-up. */
	protected void completeSetup()
	{
		setUp = true;
		// The widget is laid out once set-up has ended.
		requestLayout();
	}

	/** A set-up widget has its slot and shows the content made for its item, if any. */
	protected boolean verifyInvariants()
	{
		// Before set-up ends, or when the item has no model, the widget may have no content.
		return slot != null && (!setUp || model == null || shown != null);
	}

	public ItemSlot getSlot()
	{
		return slot;
	}

	public Component getContent()
	{
		return shown;
	}

	/** The component that shows the item. */
	protected void setContent(Component component)
	{
		shown = component;
		// Any change of content, including to null, asks for a new layout.
		requestLayout();
	}

	@Override
	public List<Component> getChildComponents()
	{
		// The widget has zero or one child: the content.
		return shown != null ? Collections.singletonList(shown) : Collections.emptyList();
	}

	@Override
	public void setBounds(long width, long height)
	{
		super.setBounds(width, height);
		if (shown != null)
		{
			// The content always gets the widget's full size.
			shown.setBounds(width, height);
		}
	}

	/** The property follows the item: an item that is a property is linked to, any other is the value. */
	protected void bindToItem(Property property, ItemModel item)
	{
		// A property item is linked and followed. Any other item is copied in once and not
		// followed.
		if (item instanceof Property)
		{
			PropertyLink.create(property, (Property) item);
		}
		else
		{
			property.setValue(item);
		}
	}

	/** The value takes the source's value; a property reference is followed as it changes. */
	protected void bindValue(ObjectRef value, ValueSource source)
	{
		// The value must be a Property, or the cast throws ClassCastException.
		assert Preconditions.check(value instanceof Property);
		Property target = (Property) value;
		if (source instanceof PropertyRef)
		{
			PropertyRef ref = (PropertyRef) source;
			// The link reads the reference's value and listens on it for changes.
			PropertyLink.create(target, ref::getValue, ref::addListener, null, null);
		}
		else
		{
			// The source's value is copied once; later changes of the source are not seen.
			target.setValue(source.getValue());
		}
	}

	protected ModelItem model;
	protected ItemContent content;
	private ItemSlot slot;
	private Component shown;
	private boolean setUp;
}
