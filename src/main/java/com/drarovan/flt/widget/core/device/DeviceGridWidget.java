/*
 * Scrollable grid that shows one DeviceListItem for each entry of a DeviceSource. create runs
 * initWidget and completeSetup. initWidget wraps the item panel in a vertically scrolling layout
 * and subscribes to the source's contents changes. Each change rebuilds the whole panel through
 * refreshItems. Attach, detach, show and hide are forwarded to the source, and dispose
 * unsubscribes before the superclass disposes.
 */
package com.drarovan.flt.widget.core.device;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import unnamed.BaseCopy;
import unnamed.ContentsEvent;
import unnamed.DeviceEntry;
import unnamed.DeviceEntryBase;
import unnamed.DeviceGridLayout;
import unnamed.DeviceSource;
import unnamed.Invariants2;
import unnamed.ItemLayout;
import unnamed.ParameterSnapshot6;
import unnamed.Theme;
import unnamed.ValueListener;
import unnamed.WidgetNode;

public class DeviceGridWidget extends DeviceWidgetBase implements DeviceGridLayout
{
	protected DeviceGridWidget()
	{
	}

	public static DeviceGridWidget create(@Nonnull DeviceSource p_view)
	{
		DeviceGridWidget widget = new DeviceGridWidget();
		widget.initWidget(p_view);
		widget.completeSetup();
		assert Invariants2.check(widget.verifyInvariants());
		return widget;
	}

	/**
	 * rootPanel and contentsListener are field initialisers, so both exist by the time create
	 * calls this after the constructor.
	 */
	protected final void initWidget(@Nonnull DeviceSource p_view)
	{
		super.setUp();

		setModel(p_view);

		rootPanel.setSpacing(12);

		BaseCopy finalItemsPanel = BaseCopy.wrap(rootPanel, 16, 16, 4, 4);

		finalItemsPanel.setFillWidth(true);
		finalItemsPanel.setFillHeight(true);
		finalItemsPanel.setBackground(getPalette().getBackground());

		ItemLayout scrollPanel = ItemLayout.wrap(finalItemsPanel);
		scrollPanel.setWidth(Theme.fill());
		scrollPanel.setVerticalScrolling(true);
		scrollPanel.setHorizontalScrolling(false);
		scrollPanel.setBackground(getPalette().getBackground());
		scrollPanel.setFillViewport(true);
		setContent(scrollPanel);
		finalItemsPanel.setBackground(getPalette().getBackground());

		// Within this class, refreshItems runs only through this listener.
		p_view.addContentsListener(contentsListener);
	}

	@Override
	public void dispose()
	{
		model.removeContentsListener(contentsListener);
		super.dispose();
	}

	@Override
	protected void onAttach(@Nonnull WidgetNode p_value)
	{
		super.onAttach(p_value);
		model.attach();
	}

	@Override
	protected void onDetach()
	{
		super.onDetach();
		model.detach();
	}

	@Override
	protected void onShow()
	{
		super.onShow();
		model.resume();
	}

	/**
	 * Suspends the source before the superclass hides, the reverse of onShow, which resumes it
	 * after.
	 */
	@Override
	protected void onHide()
	{
		model.suspend();
		super.onHide();
	}

	/**
	 * Clears the panel and rebuilds it from the source's current entry list, so no item survives a
	 * change; an empty list leaves the panel empty.
	 */
	private void refreshItems()
	{
		rootPanel.removeAll();

		Iterator i = ((List<DeviceEntry>) model.getEntries().getValue()).iterator();

		while (i.hasNext())
		{
			DeviceEntry entry = (DeviceEntry) i.next();

			DeviceListItem item = DeviceListItem.create((DeviceEntryBase) entry);
			item.setClipChildren(true);
			rootPanel.add(item);
		}
	}

	private void onContentsChanged(ContentsEvent p_event)
	{
		refreshItems();
	}

	private final ValueListener contentsListener = (given0) -> onContentsChanged((ContentsEvent) given0);
	private final ParameterSnapshot6 rootPanel = ParameterSnapshot6.createDefault();
}
