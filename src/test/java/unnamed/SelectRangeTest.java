package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.ramona.core.Event;

import java.util.List;

import org.junit.jupiter.api.Test;

class SelectRangeTest
{
    /**
     * Empty implementations are enough for SelectRange.create.
     */
    private static final DeviceModule MODULE = new DeviceModule()
    {
    };

    private static final ParameterName NAME = new ParameterName()
    {
    };

    /**
     * Four events sharing one owner, one per setting.
     */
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
        // create leaves the range already initialised and finished.
        final SelectRange range = SelectRange.create(MODULE, settings, NAME, null);
        assertTrue(range.isInitialized());
        // The range spans 0 to 127.
        assertEquals(0, range.getMinimum());
        assertEquals(127, range.getMaximum());
        assertEquals("Select Range", range.getRangeName());
        assertEquals(List.of("Low Select", "High Select", "Low Select Crossfade", "High Select Crossfade"),
            range.getControlNames());
        // The sources come back in a different order from the settings: high crossfade, high
        // select, low select, high source.
        assertEquals(List.of(settings.getHighCrossfadeSource(), settings.getHighSelectName(), settings.getLowSelectName(),
            settings.getHighSource()), range.getSources());
        assertSame(ParameterDefinition.INSTANCE, range.getKind());
    }

    @Test
    void aRangeIsFinishedOnlyOnce()
    {
        final SelectRange range = SelectRange.create(MODULE, settings(), NAME, null);
        // The range is already finished by create, so a second finish fails with an assertion.
        assertThrows(AssertionError.class, range::finish);
    }
}
