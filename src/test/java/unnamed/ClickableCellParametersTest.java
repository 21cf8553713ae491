package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClickableCellParametersTest
{
    @Test
    void registeredKindWritesCellFlagsByIdAndTellsListeners()
    {
        Descriptors.registerAll();
        // Found by id, so the descriptors must be registered first.
        final ClickableCellParameters kind = (ClickableCellParameters) ParameterSource3.forId(4288);
        final ClickableCellInstance cell = kind.newCell();
        final List<Object> events = new ArrayList<>();
        cell.addActiveListener(events::add);

        // The write by id sets the active flag and tells its listeners.
        kind.setBooleanRef(cell, 14565, true);

        assertTrue(cell.isActive());
        assertTrue(kind.getBooleanRef(cell, 14565));
        assertFalse(events.isEmpty());
        // an id that neither the kind nor its bases handle is an error
        assertThrows(IllegalArgumentException.class, () -> kind.getBooleanRef(cell, 1));
    }
}
