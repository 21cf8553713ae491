package com.drarovan.flt.widget.core.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.drarovan.flt.document.core.master.device.DeviceSlot;

import unnamed.BaseCopy;
import unnamed.Component;
import unnamed.DeviceEntryBase;
import unnamed.Document;
import unnamed.ItemLayout;
import unnamed.ParameterSnapshot6;

class DeviceGridWidgetTest
{
    /**
     * Reads the item texts by walking the grid's content down to its frame components; the casts
     * fix the expected nesting, so a change in structure fails here first.
     */
    private static List<String> shownNames(final DeviceGridWidget grid)
    {
        final BaseCopy frame = (BaseCopy) ((ItemLayout) grid.getContent()).getViewContent();
        final List<Component> items = ((ParameterSnapshot6) frame.getFrameContent()).getComponents();
        return items.stream().map(item -> ((DeviceListItem) item).getText()).collect(Collectors.toList());
    }

    @Test
    void gridRebuildsItsItemsWhenTheSlotContentsChange()
    {
        final Document document = new Document();
        final DeviceSlot slot = new DeviceSlot();
        final DeviceGridWidget grid = DeviceGridWidget.create(slot);
        assertTrue(grid.verifyInvariants());
        // A new slot has no entries, so the grid starts with no items.
        assertEquals(List.of(), shownNames(grid));

        // Adding an entry to the slot rebuilds the grid with no explicit refresh.
        slot.addEntry(new DeviceEntryBase(document.getDeviceChain()));

        assertEquals(List.of(document.getDeviceChain().getName()), shownNames(grid));
    }

    @Test
    void hiddenGridCatchesUpWhenShownAgain()
    {
        final Document document = new Document();
        final DeviceSlot slot = new DeviceSlot();
        final DeviceGridWidget grid = DeviceGridWidget.create(slot);
        grid.show();
        grid.hide();

        // While hidden, the grid does not rebuild on slot changes, so it still shows the old empty
        // list.
        slot.addEntry(new DeviceEntryBase(document.getDeviceChain()));
        assertEquals(List.of(), shownNames(grid));

        // Showing the grid again rebuilds it from the slot's current entries.
        grid.show();
        assertEquals(1, shownNames(grid).size());
    }
}
