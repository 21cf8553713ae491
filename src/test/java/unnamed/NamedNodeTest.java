/*
 * Tests a named node made from its registered descriptor: recording an inserted input, releasing a
 * replaced primary port, and cloning. The create helper registers all descriptors before each
 * lookup by name, so every test starts from a fresh node.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.core.ChangeGuard;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class NamedNodeTest
{
    private static NamedNode create()
    {
        Descriptors.registerAll();
        return (NamedNode) ParameterSource3.forName("named_node").create();
    }

    @Test
    void insertedInputIsRecordedAndParentedUnderTheInputsField()
    {
        final NamedNode node = create();
        final Port port = new Port();
        // Wrapping the insert in begin and end makes it one recorded change, keyed by the inputs
        // feature that also becomes the port's parent field.
        ChangeGuard.begin(node);
        node.appendInput(port);
        ChangeGuard.end(node);
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(NamedNodeSchema.INSTANCE.getInputsFeature(), ChangeGuard.getChanges().get(0).getKey());
        assertSame(node, port.getParentNode());
        assertSame(NamedNodeSchema.INSTANCE.getInputsFeature(), port.getParentField());
        assertSame(port, node.getInput(0));
    }

    @Test
    void replacedPrimaryPortIsReleasedAfterListenersSawIt()
    {
        final NamedNode node = create();
        final Port first = new Port();
        final Port second = new Port();
        final List<Object> parentsSeen = new ArrayList<>();
        node.setPrimary(first);
        // The listener reads the old port's parent while it is notified; seeing the node there
        // shows the old port is released only after listeners ran.
        node.addPrimaryListener(e -> parentsSeen.add(((Port) ((Event) e).getOldValue()).getParentNode()));
        node.setPrimary(second);
        assertEquals(List.of(node), parentsSeen);
        assertNull(first.getParentNode());
        assertSame(node, second.getParentNode());
    }

    @Test
    void cloneIsAnIndependentCopyOfTheNode()
    {
        final NamedNode node = create();
        node.setName("lead");
        // The clone must be a distinct node whose name can change without touching the original's
        // name.
        final NamedNode copy = (NamedNode) node.clone();
        assertNotSame(node, copy);
        assertEquals("lead", copy.getName());
        copy.setName("bass");
        assertEquals("lead", node.getName());
    }
}
