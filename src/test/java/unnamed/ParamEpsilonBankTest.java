package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.core.ChangeGuard;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ParamEpsilonBankTest
{
    private static ParamEpsilonBank create()
    {
        Descriptors.registerAll();
        return (ParamEpsilonBank) ParameterSource3.forName("param_epsilon_bank").create();
    }

    @Test
    void slotSetterRecordsTheChangeMovesOwnershipAndTellsItsListenerOnce()
    {
        final ParamEpsilonBank bank = create();
        // A newly created bank already owns a primary target.
        final ParamSlot old = bank.getPrimaryTarget();
        assertSame(bank, old.getParent());
        final List<Event> events = new ArrayList<>();
        bank.addSecondaryListener2(e -> events.add((Event) e));
        final ParamSlot slot = new ParamSlot();

        ChangeGuard.begin(bank);
        // Setting the same slot again is a no-op, so one change and one event are expected.
        bank.setPrimaryTarget(slot);
        bank.setPrimaryTarget(slot);
        ChangeGuard.end(bank);

        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(slot, ChangeGuard.getChanges().get(0).getValue());
        // The change is keyed by the bank project's base value feature, while the setter is heard
        // through addSecondaryListener2.
        assertSame(bank.project().baseValueFeature(), ChangeGuard.getChanges().get(0).getKey());
        assertSame(slot, bank.getPrimaryTarget());
        assertSame(bank, slot.getParent());
        // Replacing the slot moves ownership: the new slot is parented to the bank, and the old
        // one is released.
        assertNull(old.getParent());
        assertEquals(1, events.size());
        assertSame(slot, events.get(0).getNewValue());
        assertSame(old, events.get(0).getOldValue());
    }

    @Test
    void copyIsAnEqualSeparateBank()
    {
        final ParamEpsilonBank bank = create();
        bank.setValue(7);
        // clone copies the value and gives the copy its own primary target, parented to the copy
        // rather than shared.
        final ParamEpsilonBank copy = (ParamEpsilonBank) bank.clone();
        assertNotSame(bank, copy);
        assertEquals(7, copy.getValue());
        assertNotSame(bank.getPrimaryTarget(), copy.getPrimaryTarget());
        assertSame(copy, copy.getPrimaryTarget().getParent());
        // Changing the copy's value leaves the original at 7.
        copy.setValue(3);
        assertEquals(7, bank.getValue());
    }
}
