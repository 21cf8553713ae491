package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.ChangeGuard;

class ListenableTest
{
    @Test
    void enabledAndContainerAreRecordedNotifiedAndCopied()
    {
        Descriptors.registerAll();
        final Listenable node = (Listenable) ParameterSource3.forName("listenable").create();
        final List<Event> events = new ArrayList<>();
        node.addFlagListener(e -> events.add((Event) e));
        final ParameterGroup group = new ParameterGroup("group2", 2);
        // Begin and end are paired in try/finally, so a failure cannot leave the guard open for
        // later tests.
        ChangeGuard.begin();
        try
        {
            node.setEnabled(true);
            node.setEnabled(true);
            node.setContainer(group);
        }
        finally
        {
            ChangeGuard.end();
        }
        assertTrue(node.isEnabled());
        // The repeat set is not recorded; enabled and container are, in call order, each under its
        // own key.
        assertEquals(2, ChangeGuard.getChanges().size());
        assertSame(AppContext.INSTANCE.getChangeSource(), ChangeGuard.getChanges().get(0).getKey());
        assertSame(AppContext.INSTANCE.getChannelHost(), ChangeGuard.getChanges().get(1).getKey());
        // The flag listener hears only enabled, not the container change.
        assertEquals(1, events.size());
        assertEquals(true, events.get(0).getNewValue());
        assertSame(group, node.getContainer());
        // Setting the container also makes the node the group's parent.
        assertSame(node, group.getParent());

        final Listenable copy = (Listenable) node.duplicate();
        assertNotSame(node, copy);
        assertTrue(copy.isEnabled());
        // The duplicate gets its own group with the same name, not the original group.
        assertNotSame(group, copy.getContainer());
        assertEquals("group2", copy.getContainer().getName());
        copy.setEnabled(false);
        assertTrue(node.isEnabled());
        assertFalse(copy.isEnabled());
    }
}
