package com.drarovan.flt.document.core.master.device;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class ParameterNodeCloneTest
{
    @Test
    void nodeOfItsKindIsOwnedByItsPageAndCopiesAsANewNode()
    {
        NodeOwner page = new NodeOwner()
        {
        };
        AbstractParameterNode node = (AbstractParameterNode) NodeKind.DEFAULT.create();
        // With a null parent, the page passed to setParent is still recorded as the owner.
        node.setParent(null, page);

        assertSame(page, node.getOwner());
        assertSame(NodeKind.DEFAULT, node.getContext());
        // The duplicate is a new node that keeps its kind.
        ParameterNodeClone copy = node.duplicate();
        assertNotSame(node, copy);
        assertSame(NodeKind.DEFAULT, copy.getKind());
    }
}
