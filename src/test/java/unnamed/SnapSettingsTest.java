package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.core.PropertyRef;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SnapSettingsTest
{
    @Test
    void registeredDescriptorCreatesSettingsWhoseSetterNotifiesAndWhoseCopyIsSeparate()
    {
        // Descriptors are looked up by name, so registration runs before the lookup.
        Descriptors.registerAll();
        final SnapSettingsDescriptor descriptor = (SnapSettingsDescriptor) ParameterSource3.forName("snap_settings");
        final SnapSettings settings = (SnapSettings) descriptor.create();
        final List<Object> events = new ArrayList<>();
        settings.addFixedGridOrderListener(events::add);

        settings.setFixedGridOrder(3);
        // The repeated equal value must not notify; the size check below expects one event.
        settings.setFixedGridOrder(3);

        assertEquals(1, events.size());
        final Event event = (Event) events.get(0);
        assertSame(descriptor.fixedGridOrderProperty(), ((PropertyRef) event.getReference()).getKey());
        assertEquals(3, event.getNewValue());

        final SnapSettings copy = settings.copy();
        assertNotSame(settings, copy);
        assertEquals(3, copy.getFixedGridOrder());
        // Changing the copy must leave the original's value and its listener alone, so the count
        // stays at 1.
        copy.setFixedGridOrder(5);
        assertEquals(3, settings.getFixedGridOrder());
        assertEquals(1, events.size());
    }

    @Test
    void boundSettingTakesTheWriteAndAReadOnlyOneDropsIt()
    {
        final SnapSettings settings = new SnapSettings();
        final List<Integer> written = new ArrayList<>();
        final boolean[] settable = { true };
        settings.bindSetting("fixed_grid_order", new IntegerSetting()
        {
            @Override
            public boolean isSettable()
            {
                return settable[0];
            }

            @Override
            public void setIntegerValue(final int value)
            {
                written.add(value);
            }
        });

        settings.setFixedGridOrder(7);
        // Once the bound setting reports itself not settable, the write of 9 is dropped and never
        // reaches setIntegerValue.
        settable[0] = false;
        settings.setFixedGridOrder(9);

        assertEquals(List.of(7), written);
        // Both writes went to the binding, so the getter still gives 4, the value a fresh instance
        // holds.
        assertEquals(4, settings.getFixedGridOrder());
    }
}
