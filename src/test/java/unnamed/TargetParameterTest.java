package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.core.ChangeGuard;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TargetParameterTest
{
    @Test
    void registeredKindCreatesTargetParameterWhoseLevelIsRecordedAndHeardAndWhoseCopyIsSeparate()
    {
        final TargetParameter parameter = ModelTestSupport.create("target_parameter");
        final List<Event> events = new ArrayList<>();
        parameter.addLevelListener(e -> events.add((Event) e));

        // inChange wraps the set in a recorded change, so getChanges holds it afterwards.
        ModelTestSupport.inChange(() -> parameter.setLevel(5));
        assertSame(TargetParameterType.INSTANCE.getLevelSource(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(5, events.get(0).getNewValue());
        assertEquals(0, events.get(0).getOldValue());

        // The handle is an independent copy: setting its level changes neither the original nor
        // the original's listener count.
        final TargetParameter copy = (TargetParameter) parameter.createHandle();
        assertNotSame(parameter, copy);
        assertEquals(5, copy.getLevel());
        copy.setLevel(9);
        assertEquals(5, parameter.getLevel());
        assertEquals(1, events.size());
    }
}
