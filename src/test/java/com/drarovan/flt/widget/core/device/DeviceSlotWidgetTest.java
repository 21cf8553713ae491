package com.drarovan.flt.widget.core.device;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.document.core.master.device.DeviceChain;

import org.junit.jupiter.api.Test;

import unnamed.BaseCopy;
import unnamed.ChainDeviceView;
import unnamed.ChannelView;
import unnamed.DeviceItem;
import unnamed.DeviceSlotData;
import unnamed.DeviceViewBuilder;
import unnamed.Document;
import unnamed.LayoutBuilder;
import unnamed.PropertyCell;
import unnamed.SingleDeviceView;
import unnamed.ToggleButton;
import unnamed.ToggleSource;

class DeviceSlotWidgetTest
{
    @Test
    void createShowsTheDocumentsChainInAColouredCellAndBindsTheToggle()
    {
        final Document document = new Document();
        // A one-element array lets the anonymous source keep state that the test can read and
        // check.
        final boolean[] state = new boolean[1];
        final ToggleSource source = new ToggleSource()
        {
            @Override
            public boolean isToggled()
            {
                return state[0];
            }

            @Override
            public void setToggled(final boolean toggled)
            {
                state[0] = toggled;
            }
        };
        final DeviceSlotData data = new DeviceSlotData(source, null);
        // The chain is stored under the DeviceChain class, which is where the widget looks for the
        // device to show.
        data.putItem(DeviceChain.class, document.getDeviceChain());

        final DeviceSlotWidget widget = DeviceSlotWidget.create(data, 2);

        // The casts fix the expected layout: the toggle is the first port and the chain view is
        // the first component of the third cell.
        final LayoutBuilder layout = (LayoutBuilder) ((BaseCopy) widget.getContent()).getFrameContent();
        final ToggleButton toggle = (ToggleButton) layout.getPorts().get(0);
        final ChannelView channel = (ChannelView) layout.getCells().get(2);
        final PropertyCell cell = (PropertyCell) channel.getChannelComponents().get(0);
        final ChainDeviceView view = (ChainDeviceView) ((DeviceViewBuilder) cell.getContent()).getDeviceView();
        assertSame(document.getDeviceChain(), view.getChain());
        // Attached, the toggle switches its source; detached, it is its own again.
        toggle.setToggled(true);
        // While attached, setting the toggle writes through to the source.
        assertTrue(state[0]);
        widget.detach();
        toggle.setToggled(false);
        // After detach the source keeps true although the toggle was set to false.
        assertTrue(state[0]);
        assertFalse(toggle.isToggled());
    }

    @Test
    void aDeviceOutsideTheChainGetsItsOwnView()
    {
        final DeviceSlotData data = new DeviceSlotData(null, null);
        data.putItem(DeviceChain.class, new Document().getDeviceChain());
        // With a DeviceItem present besides the chain, the widget shows a single-device view
        // instead of the chain view.
        data.putItem(DeviceItem.class, DeviceItem.of("Delay"));

        final DeviceSlotWidget widget = DeviceSlotWidget.create(data, 0);

        assertTrue(widget.getDeviceView() instanceof SingleDeviceView);
    }
}
