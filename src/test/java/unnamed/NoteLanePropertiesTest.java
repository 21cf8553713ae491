package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;

class NoteLanePropertiesTest
{
    @Test
    void launcherLaneKindInheritsTheLaneParametersOnceAndCreatesItsLanes()
    {
        Descriptors.registerAll();
        // Id 1776 must resolve to the shared INSTANCE3 type. Its four parameters include the key
        // parameter 6431 exactly once.
        final Hub type = (Hub) ParameterSource3.forId(1776);
        assertSame(ClipNoteLaneProperties2.INSTANCE3, type);
        assertEquals(4, type.getParameters().size());
        assertSame(NoteLaneProperties.INSTANCE.getKeyParameter(), type.getParameter(6431));
        assertEquals(NoteLaneProperty.class, type.create().getClass());
    }

    @Test
    void duplicateActionRunsByIdOnlyWhenTheLaneMayBeDuplicated()
    {
        final NoteLaneProperties type = ClipNoteLaneProperties2.INSTANCE3;
        final NoteLaneState parent = new NoteLaneState();
        final NoteLaneState lane = (NoteLaneState) type.create();
        // The lane is given a parent so that the duplicate has a parent to join; the original and
        // the copy make two children.
        lane.setParent(null, parent);
        type.writeStringPropertyForContainer(lane, 6432, "Kick");
        type.writeIntPropertyForContainer(lane, 6431, 36);

        // Running action 6434 throws IllegalStateException until boolean property 6433 is set to
        // true.
        assertThrows(IllegalStateException.class, () -> type.runActionForContainer(lane, 6434, List.of()));

        type.applyBooleanPropertyForContainer(lane, 6433, true);
        type.runActionForContainer(lane, 6434, List.of());
        assertEquals(2, parent.getChildNodes().size());
        // The duplicate follows the original in the parent's children.
        final NoteLaneState copy = (NoteLaneState) parent.getChildNodes().get(1);
        assertEquals("Kick", type.getStringPropertyForContainer(copy, 6432));
        assertEquals(36, type.getIntValueForContainer(copy, 6431));
        // The copy carries over the name and key. Reading 6432, a string property, as an int
        // throws IllegalArgumentException.
        assertEquals(1, type.getIntValueForContainer(copy, 14));
        assertThrows(IllegalArgumentException.class, () -> type.getIntValueForContainer(copy, 6432));
    }
}
