package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.core.ChangeGuard;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DuplicateTest
{
    @Test
    void nameChangeIsRecordedUnderItsKeyAndReachesListenerAndCopyKeepsIt()
    {
        Descriptors.registerAll();
        final Duplicate bean = (Duplicate) ParameterSource3.forName("property_bean").create();
        final List<Object> events = new ArrayList<>();
        bean.addNameListener(events::add);

        // The changes are copied before end, so the assertions do not depend on what end does to
        // the recorded list.
        ChangeGuard.begin(bean);
        bean.setName("Lead");
        final List<ChangeGuard.Change> changes = new ArrayList<>(ChangeGuard.getChanges());
        ChangeGuard.end(bean);

        assertEquals(1, changes.size());
        assertSame(PropertyKeys2.INSTANCE.nameKey(), changes.get(0).getKey());
        assertEquals("Lead", changes.get(0).getValue());
        assertEquals(1, events.size());
        // The old value shows that a newly created bean's name starts as the empty string.
        assertEquals("", ((Event) events.get(0)).getOldValue());

        // The copy is a separate bean that carries the name set above.
        final Duplicate copy = bean.copy();
        assertNotSame(bean, copy);
        assertEquals("Lead", copy.getName());
    }
}
