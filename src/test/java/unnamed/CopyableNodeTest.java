package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class CopyableNodeTest
{
    @Test
    void registeredKindCreatesNodesWhoseCopiesAreNewNodesOfTheSameKind()
    {
        Descriptors.registerAll();
        assertSame(NodeKind2.INSTANCE, ParameterSource3.forName("copyable_node"));
        final AbstractCopyableNode node = (AbstractCopyableNode) NodeKind2.INSTANCE.create();

        // A snapshot of a node made by NodeKind2 is a new NodeDocument that keeps the same kind.
        final BaseObject7 copy = node.getSnapshot();

        assertNotSame(node, copy);
        assertEquals(NodeDocument.class, copy.getClass());
        assertSame(NodeKind2.INSTANCE, ((AbstractCopyableNode) copy).getKind());
    }
}
