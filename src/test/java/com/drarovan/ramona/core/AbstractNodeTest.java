package com.drarovan.ramona.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;

class AbstractNodeTest
{
    static class Node extends AbstractNode
    {
        final List<AbstractNode> changedChildren = new ArrayList<>();

        void setValue(final int value)
        {
            // The change is recorded against this node. It reaches the parent only inside an
            // active guard.
            recordChange("value", this, value);
        }

        @Override
        protected void onChildChanged(final AbstractNode child, final unnamed.ChangeContext field, final AbstractNode node)
        {
            changedChildren.add(node);
            super.onChildChanged(child, field, node);
        }
    }

    @Test
    void accessFollowsOwnerThreadAndDisposal() throws Exception
    {
        final Node parent = new Node();
        final Node child = new Node();
        // The parent becomes the owner, which is why disposing it also disposes the child.
        child.setParent(null, parent);
        assertTrue(parent.isAccessAllowed());

        final AtomicBoolean fromOtherThread = new AtomicBoolean(true);
        // From a thread other than the creator, the node is neither accessible nor valid.
        final Thread other = new Thread(() -> fromOtherThread.set(parent.isAccessible() || parent.isValid()));
        other.start();
        other.join();
        assertFalse(fromOtherThread.get());

        parent.dispose();
        assertTrue(parent.isDisposed());
        assertFalse(parent.isAccessAllowed());
        assertTrue(child.isDisposed(), "owned child is disposed with its parent");
    }

    @Test
    void changesReachParentOnlyInsideGuardAndWhenNotSuspended()
    {
        final Node parent = new Node();
        final Node child = new Node();
        child.setParent(null, parent);

        // Calling check outside begin and end throws.
        assertThrows(IllegalStateException.class, () -> ChangeGuard.check(child));
        ChangeGuard.begin(child);
        ChangeGuard.check(child);
        child.setValue(3);
        // While suspended, a change is still recorded by the guard but is not forwarded to the
        // parent.
        ChangeGuard.suspend();
        child.setValue(4);
        ChangeGuard.resume();
        ChangeGuard.end(child);

        assertEquals(List.of(child), parent.changedChildren);
        assertEquals(2, ChangeGuard.getChanges().size());
        // Index 1 holds the change made while suspended, with the value 4.
        assertEquals(4, ChangeGuard.getChanges().get(1).getValue());
    }
}
