package com.drarovan.flt.widget.core.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.flt.document.core.master.device.DeviceChain;

import unnamed.ButtonBuilder;
import unnamed.ChannelView;
import unnamed.Color;
import unnamed.Component;
import unnamed.DeviceChooser;
import unnamed.Document;
import unnamed.NodeBaseObject;
import unnamed.ParameterSnapshot6;
import unnamed.TextStyle;

class IconButtonWidgetTest
{
	@Test
	void deviceChainItemShowsAChooserOfItsDevicesAndTheCloseButtonRemovesTheSlot()
	{
		DeviceChain chain = new Document().getDeviceChain();
		DeviceChain drums = new DeviceChain();
		drums.setName("Drums");
		// One track gives the chooser exactly one option, shown by the track's name.
		chain.setTracks(List.of(drums));
		ParameterSnapshot6 panel = ParameterSnapshot6.create(0);
		ItemSlot slot = new ItemSlot(panel, 0, chain, new ItemContent("Chain", new TextStyle("Sans", 12, Color.WHITE)));

		IconButtonWidget widget = IconButtonWidget.create(slot, new NodeBaseObject());
		// The widget must sit in the panel so that its close button has something to remove.
		panel.add(widget);

		List<Component> parts = ((ParameterSnapshot6) widget.getContent()).getComponents();
		// The widget is built from three parts, the device view among them.
		assertEquals(3, parts.size());
		// A slot before the fifth puts the view of the item's device first.
		assertSame(chain, ((DeviceView) parts.get(0)).getDevice());
		List<Component> layers = parts.get(1).getChildComponents();
		DeviceChooser chooser = (DeviceChooser) ((ChannelView) layers.get(0)).getChildComponents().get(0);
		Object[] options = chooser.getPanel().getOptions();
		assertEquals(1, options.length);
		assertEquals("Drums", chooser.getPanel().getText(options[0]));

		((ButtonBuilder) layers.get(1)).press();
		assertTrue(panel.getComponents().isEmpty());
	}
}
