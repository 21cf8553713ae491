package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;
import org.junit.jupiter.api.Test;

class SortedItemTest
{
    private static final ItemCategory FIRST = new ItemCategory("first", 0);
    private static final ItemCategory SECOND = new ItemCategory("second", 1);

    /**
     * Bare child returned by createChildItem; nothing in these tests uses it.
     */
    private static final class Child extends com.drarovan.ramona.core.AbstractNode implements ChildItem
    {
    }

    /** The smallest sorted item: a category and no rules of its own. */
    private static final class Entry extends SortedItem
    {
        private final ItemCategory category;

        Entry(final ItemCategory category, final UUID uuid, final int order, final int flags)
        {
            this.category = category;
            initialize("entry", uuid, 0, "Entry", order, flags, new ContextKey[0]);
        }

        @Override
        public ItemCategory getCategory()
        {
            return category;
        }

        @Override
        public SortedItem createSortedItem()
        {
            return this;
        }

        @Override
        protected ChildItem createChildItem(final String name, final UUID uuid, final int index, final String displayName)
        {
            return new Child();
        }

        @Override
        protected int compareSameKind(final SortedItem other)
        {
            // Returning 0 leaves the order entirely to the shared keys: category, UUID, order and
            // flags.
            return 0;
        }
    }

    @Test
    void itemsSortByCategoryThenUuidThenOrderThenFlags()
    {
        final UUID uuid = new UUID(0, 1);
        final Entry low = new Entry(FIRST, uuid, 1, 0);
        final Entry high = new Entry(FIRST, uuid, 2, 0);
        final Entry highFlagged = new Entry(FIRST, uuid, 2, 1);
        // Its UUID and order are both lower than high's, so sorting after high shows the category
        // is compared first.
        final Entry otherCategory = new Entry(SECOND, new UUID(0, 0), 0, 0);

        assertTrue(low.compareTo(high) < 0 && high.compareTo(low) > 0);
        assertTrue(high.compareTo(highFlagged) < 0);
        assertTrue(high.compareTo(otherCategory) < 0);
        // UUID outranks order: low has order 1 against 0 yet sorts first, because its UUID (0, 1)
        // is smaller than (0, 2).
        assertTrue(low.compareTo(new Entry(FIRST, new UUID(0, 2), 0, 0)) < 0);
    }
}
