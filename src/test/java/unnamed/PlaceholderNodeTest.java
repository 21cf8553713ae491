package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class PlaceholderNodeTest
{
    @Test
    void copiesAreThePlaceholderAndTypesAreRefused()
    {
        // The second constructor argument is the value read back below.
        final PlaceholderNode node = new PlaceholderNode(4.0, 0.5);
        // All copy methods hand back the same instance.
        assertSame(node, node.clone());
        assertSame(node, node.copyScalarItem());
        assertSame(node, node.copyHandleRef());
        assertEquals(0.5, node.getValue());
        // getController is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, node::getController);
    }
}
