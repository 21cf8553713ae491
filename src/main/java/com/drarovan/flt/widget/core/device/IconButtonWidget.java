/*
 * Tile for one model item. It picks a widget by the item's runtime type, overlays a close button,
 * adds a dimmed caption, and places either a view of the item's device or a spacer before or after
 * them. create runs initButton and then completeSetup. initButton stores the model, initialises
 * the base and sets the built tile as content. Pressing the close button removes this tile's slot
 * from its owner.
 */
package com.drarovan.flt.widget.core.device;

import com.drarovan.base.geom.Anchor;
import com.drarovan.ramona.core.ObjectRef;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import unnamed.Alignment;
import unnamed.ButtonBuilder;
import unnamed.CellBuilder;
import unnamed.CellStyle;
import unnamed.ChannelView;
import unnamed.Component;
import unnamed.ComponentArray;
import unnamed.ContentWidget;
import unnamed.DeviceChooser;
import com.drarovan.flt.document.core.master.device.Device;
import unnamed.DisplayMode;
import unnamed.Glyph;
import unnamed.IconWidget;
import unnamed.Invariants;
import unnamed.ItemActions;
import unnamed.ItemModel;
import unnamed.LabelItem;
import unnamed.LabelWidget;
import unnamed.ModelItem;
import unnamed.ParameterHolder;
import unnamed.ParameterSnapshot6;
import unnamed.Sizes;
import unnamed.Spacer;
import unnamed.Theme;
import unnamed.TextItem;
import unnamed.TimedOffsetValue;
import unnamed.ToggleItem;
import unnamed.ToggleWidget;
import unnamed.ValueItem;
import unnamed.ValueSource;
import unnamed.ValueWidget;
import unnamed.ViewContext;

public class IconButtonWidget extends ItemWidgetBase implements ItemActions
{
	protected IconButtonWidget()
	{
	}

	public static IconButtonWidget create(@Nonnull ViewContext p_ctx, @Nonnull ItemModel p_model)
	{
		IconButtonWidget widget = new IconButtonWidget();
		widget.initButton(p_ctx, p_model);
		widget.completeSetup();
		assert Invariants.check(widget.verifyInvariants());
		return widget;
	}

	/**
	 * item is stored first so that it is already set when createContent binds the button and
	 * caption to it.
	 */
	protected final void initButton(@Nonnull ViewContext p_ctx, @Nonnull ItemModel p_model)
	{
		item = p_model;
		super.init(p_ctx);
		setUpItem();

		setContent(createContent(model));
	}

	/**
	 * Reads the inherited content field, not the local variable of the same name in createContent.
	 * The caption is drawn at half opacity, takes its text from the item through bindToItem,
	 * wraps, and is centred on both axes.
	 */
	private Component createLabel()
	{
		assert Invariants.check(content != null);
		CellStyle defaultStyle = CellBuilder.createStyle(content.getTextStyle(), false);
		defaultStyle.setOpacity(0.5F);
		CellBuilder cb = CellBuilder.create(content.getTitle(), defaultStyle);
		bindToItem(cb.getTextProperty(), item);
		cb.setWrapText(true);
		cb.setTextAlignX(0.5F);
		cb.setTextAlignY(0.5F);
		cb.setFillWidth(true);
		cb.setClipChildren(true);
		return cb;
	}

	@Nullable
	protected Component createContent(@Nullable ModelItem p_content)
	{
		Device device = null;

		if (p_content != null)
		{
			device = p_content.getDevice();
		}

		ContentWidget content = null;

		if (p_content instanceof TextItem)
		{
			IconWidget icon = IconWidget.create();
			icon.bind(p_content);
			icon.getStyleClasses().add("large");
			icon.setHeight(Sizes.standard());
			content = icon;
		}

		else if (p_content instanceof ToggleItem)
		{
			ToggleWidget toggle = ToggleWidget.create();
			toggle.bind(p_content);
			toggle.setWidth(Theme.fill());
			toggle.setAlignment(Alignment.CENTER);
			toggle.getIndicator().setGlyph(Glyph.standard());
			bindValue((ObjectRef) toggle.getIndicator().getValueRef(), (ValueSource) ((ToggleItem) p_content).getState().getTarget());
			content = toggle;
		}

		else if (p_content instanceof ParameterHolder)
		{
			DeviceChooser chooser = DeviceChooser.createDefault();
			chooser.bind(p_content);
			// With an icon the label shows only the icon; without one it shows only text.
			chooser.getLabel().setDisplayMode(chooser.hasIcon() ? DisplayMode.ICONS_ONLY : DisplayMode.TEXT_ONLY);
			chooser.getLabel().setShowIcon(chooser.hasIcon());
			chooser.setAlignment(Alignment.CENTER);
			content = chooser;
		}

		else if (p_content instanceof ValueItem)
		{
			ValueWidget sw = ValueWidget.create();
			sw.bind(p_content);
			sw.setHeight(Sizes.standard());
			sw.getStyleClasses().add("large");
			content = sw;
		}
		else if (p_content instanceof LabelItem)
		{
			LabelWidget lw = LabelWidget.create();
			lw.bind(p_content);
			lw.setWidth(Sizes.standard());
			lw.setHeight(Sizes.standard());
			lw.getStyleClasses().add("large");
			content = lw;
		}

		if (content != null)
		{
			ParameterSnapshot6 clp = null;
			content.setAnchor(Anchor.CENTER);

			ButtonBuilder b = ButtonBuilder.create();
			b.setIcon("close.svg");
			bindToItem(b.getVisibleProperty(), item);
			b.setDescription("Icon button");

			// One value built from 15 sets both the width and the height of the close button.
			TimedOffsetValue tov = new TimedOffsetValue(15L);
			b.setWidth(tov);
			b.setHeight(tov);
			b.setAnchor(Anchor.TOP_RIGHT);
			b.setAction((Runnable) this::onPressed);
			clp = ParameterSnapshot6.create(0);

			content.setAnchor(Anchor.CENTER);

			Component panel1 = ComponentArray.stack(new Component[]{ChannelView.wrap((Component) content, true, true), b});

			clp.add(panel1);

			Component l = createLabel();
			l.setAnchor(Anchor.BOTTOM);
			l.setAlignment(Alignment.FILL);
			clp.add(l);

			// Slots at index 4 and above get the device view or spacer appended after the caption;
			// lower slots get it inserted first. For index 2 the order is device view, stack,
			// caption; for index 5 it is stack, caption, device view.
			boolean sizeGreaterThan4 = getSlot().getIndex() >= 4;

			if (device != null)
			{
				content.setAnchor(Anchor.CENTER);
				DeviceView dv = DeviceView.create(device);
				dv.setAlignment(Alignment.FILL);
				dv.setAnchor(Anchor.TOP);
				dv.setWidth(Theme.fill());

				if (sizeGreaterThan4)
				{
					clp.add(dv);
				}
				else
				{
					clp.insert(dv, 0);
				}
			}
			else
			{
				Spacer main = Spacer.create();
				main.setAlignment(Alignment.FILL);

				if (sizeGreaterThan4)
				{
					clp.add(main);
				}
				else
				{
					clp.insert(main, 0);
				}
			}
			clp.setClipChildren(true);

			return clp;
		}
		else
		{
			return (Component) content;
		}
	}

	/**
	 * The index is read when the button is pressed, so the removal uses the slot's position at
	 * that moment.
	 */
	private void onPressed()
	{
		getSlot().getOwner().removeAt(getSlot().getIndex());
	}

	private ItemModel item;
}
