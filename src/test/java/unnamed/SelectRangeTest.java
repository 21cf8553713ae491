package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.ramona.core.Event;

import java.util.List;

import org.junit.jupiter.api.Test;

class SelectRangeTest
{
    private static final DeviceModule MODULE = new DeviceModule()
    {
    };

    private static final ParameterName NAME = new ParameterName()
    {
    };

    private static SelectSettings settings()
    {
        final Object owner = new Object();
        return new SelectSettings(new Event(owner, "low_select"), new Event(owner, "high_select"),
            new Event(owner, "high_source"), new Event(owner, "high_crossfade"));
    }

    @Test
    void createdRangeNamesItsControlsAndDrivesThemFromTheSettings()
    {
        final SelectSettings settings = settings();
        final SelectRange range = SelectRange.create(MODULE, settings, NAME, null);
        assertTrue(range.isInitialized());
        assertEquals(0, range.getMinimum());
        assertEquals(127, range.getMaximum());
        assertEquals("Select Range", range.getRangeName());
        assertEquals(List.of("Low Select", "High Select", "Low Select Crossfade", "High Select Crossfade"),
            range.getControlNames());
        assertEquals(List.of(settings.getHighCrossfadeSource(), settings.getHighSelectName(), settings.getLowSelectName(),
            settings.getHighSource()), range.getSources());
        assertSame(ParameterDefinition.INSTANCE, range.getKind());
    }

    @Test
    void nodeViewsAreSeparateCopies()
    {
        final SelectRange range = SelectRange.create(MODULE, settings(), NAME, null);
        final SelectRange copy = range.copyAsSelectRange();
        assertNotSame(range, copy);
        assertEquals(range.getControlNames(), copy.getControlNames());
        assertNotSame(range.getElement(), range.getElement());
    }

    @Test
    void aRangeIsFinishedOnlyOnce()
    {
        final SelectRange range = SelectRange.create(MODULE, settings(), NAME, null);
        assertThrows(AssertionError.class, range::finish);
        assertFalse(new SelectRange().isInitialized());
    }
}
