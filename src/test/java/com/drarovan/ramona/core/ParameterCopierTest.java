package com.drarovan.ramona.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ParameterCopierTest
{
    static class Leaf extends AbstractNode
    {
        String name = "leaf";
    }

    static class Branch extends AbstractNode
    {
        int level = 1;
        Leaf owned;
        Leaf shared;
        List<String> tags = new ArrayList<>();
    }

    @Test
    void copyIsDeepIndependentAndOfTheConcreteClass()
    {
        final Branch other = new Branch();
        final Leaf foreign = new Leaf();
        // foreign is owned by another node, so a copy of original must keep only a reference to
        // it.
        foreign.setParent(null, other);

        final Branch original = new Branch();
        original.level = 7;
        original.owned = new Leaf();
        // Parenting the leaf to original is what makes the copy duplicate it instead of sharing
        // it.
        original.owned.setParent(null, original);
        original.shared = foreign;
        original.tags.add("a");

        final AbstractNode copy = original.copyNode();

        assertSame(Branch.class, copy.getClass());
        final Branch branch = (Branch) copy;
        assertEquals(7, branch.level);
        assertNotSame(original.owned, branch.owned);
        assertEquals("leaf", branch.owned.name);
        assertSame(branch, branch.owned.getParent());
        assertSame(foreign, branch.shared, "a node owned elsewhere stays a reference");
        // The copy starts detached, with no parent, and is still usable.
        assertTrue(branch.getParent() == null && branch.isAccessAllowed());

        branch.tags.add("b");
        branch.owned.name = "changed";
        // The list is copied, not shared, so changing the copy leaves the original's tags alone.
        assertEquals(List.of("a"), original.tags);
        assertEquals("leaf", original.owned.name);
        assertSame(original, original.owned.getParent());
    }
}
