package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DelegatingNodeTest
{
    @Test
    void registeredKindCreatesNodeAnsweringFromItsDelegateAndCopiesApart()
    {
        Descriptors.registerAll();
        // The registered kind makes a DelegatingNode; the node below is built by hand around an
        // int value.
        assertTrue(ParameterSource3.forName("delegating_node").create() instanceof DelegatingNode);

        final IntValueModel value = (IntValueModel) ParameterSource3.forName("int_value").create();
        value.setValue(7);
        final DelegatingNode node = new DelegatingNode(value);
        // Position writes pass through to the delegate, and the value is read from it as a double.
        node.setPosition(2.5);
        assertEquals(7.0, node.getValue());
        assertEquals(2.5, value.getPosition());

        // The copy has its own delegate, so changing the original's delegate to 9 leaves the copy
        // at 7.0.
        final DelegatingNode copy = node.copy();
        assertNotSame(node, copy);
        assertNotSame(value, copy.getLinkInfo());
        value.setValue(9);
        assertEquals(7.0, copy.getValue());
        assertEquals(9.0, node.getValue());
    }
}
