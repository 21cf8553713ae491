/*
 * Checks AbstractNode.copyNode on small test node classes. The copy is of the concrete class,
 * copies its plain fields and lists independently, and deep-copies the leaf whose parent is the
 * original, re-parenting it to the copy. A leaf whose parent is another node stays a shared
 * reference. Leaves held in unmodifiable sets, lists and maps are replaced by copies, and those
 * collections stay unmodifiable. The copy itself has no parent and allows access.
 */
package com.drarovan.ramona.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ParameterCopierTest
{
    /**
     * A node with one plain field, used to see whether a copy is new and keeps its value.
     */
    static class Leaf extends AbstractNode
    {
        String name = "leaf";
    }

    /**
     * Holds a plain int, an owned leaf, a leaf owned elsewhere and a mutable list, so each copying
     * rule can be tested on one node.
     */
    static class Branch extends AbstractNode
    {
        int level = 1;
        Leaf owned;
        Leaf shared;
        List<String> tags = new ArrayList<>();
    }

    /**
     * Each collection is built with Set.of, List.of or Map.of, so it cannot be modified, and its
     * leaf is given no parent.
     */
    static class Group extends AbstractNode
    {
        Set<Leaf> set = Set.of(new Leaf());
        List<Leaf> list = List.of(new Leaf());
        Map<String, Leaf> map = Map.of("a", new Leaf());
    }

    @Test
    void copyIsDeepIndependentAndOfTheConcreteClass()
    {
        final Branch other = new Branch();
        final Leaf foreign = new Leaf();
        // This leaf's parent is another branch, so for the original it is a node owned elsewhere.
        foreign.setParent(null, other);

        final Branch original = new Branch();
        original.level = 7;
        original.owned = new Leaf();
        // Making the original the parent is what marks this leaf as owned, and so deep-copied.
        original.owned.setParent(null, original);
        original.shared = foreign;
        original.tags.add("a");

        final AbstractNode copy = original.copyNode();

        assertSame(Branch.class, copy.getClass());
        final Branch branch = (Branch) copy;
        assertEquals(7, branch.level);
        assertNotSame(original.owned, branch.owned);
        assertEquals("leaf", branch.owned.name);
        // The copied leaf points to the new branch, not to the original.
        assertSame(branch, branch.owned.getParent());
        assertSame(foreign, branch.shared, "a node owned elsewhere stays a reference");
        // The copy gets no parent, even though it came from a tree of nodes.
        assertTrue(branch.getParent() == null && branch.isAccessAllowed());

        // Changing the copy's list and leaf must leave the original's list, leaf name and leaf
        // parent as they were.
        branch.tags.add("b");
        branch.owned.name = "changed";
        assertEquals(List.of("a"), original.tags);
        assertEquals("leaf", original.owned.name);
        assertSame(original, original.owned.getParent());
    }

    @Test
    void unmodifiableCollectionsOfNodesHoldCopiesAndStayUnmodifiable()
    {
        final Group original = new Group();

        final Group copy = (Group) original.copyNode();

        // These leaves had no parent, yet each collection holds a new leaf object, not the
        // original one.
        assertNotSame(original.set.iterator().next(), copy.set.iterator().next());
        assertNotSame(original.list.get(0), copy.list.get(0));
        assertNotSame(original.map.get("a"), copy.map.get("a"));
        // Adding to any of the copied collections still throws, as it does for collections built
        // with Set.of, List.of or Map.of.
        assertThrows(UnsupportedOperationException.class, () -> copy.set.add(new Leaf()));
        assertThrows(UnsupportedOperationException.class, () -> copy.list.add(new Leaf()));
        assertThrows(UnsupportedOperationException.class, () -> copy.map.put("b", new Leaf()));
    }
}
