/*
 * Abstract item ordered by its order number, then by flags, then by a subclass comparison.
 * initialize passes the naming fields up before storing order and flags, and createConfig
 * delegates to the subclass's createChildItem.
 */
package unnamed;

import java.util.UUID;

public abstract class SortedItem extends BaseItem implements SortableItem {
    protected SortedItem() {
    }

    protected final void initialize(String mName, UUID mActionId, int mType,
            String mPath, int order, int flags, ContextKey[] mContext) {
        super.initialize(mName, mActionId, mType, mPath, mContext);
        setOrderAndFlags(order, flags);
    }

    @Override
    protected final int compareSameKind(AbstractNamedItem2 w) {
        SortedItem n = (SortedItem) w;
        int cmp = Integer.compare(order, n.order);
        if (cmp != 0) {
            return cmp;
        }
        cmp = Integer.compare(flags, n.flags);
        if (cmp != 0) {
            return cmp;
        }
        // n is a SortedItem, so this picks the abstract compareSameKind(SortedItem) overload
        // rather than this method. For example, orders 1 and 2 return a negative result before
        // flags are compared.
        return compareSameKind(n);
    }

    protected abstract ChildItem createChildItem(String mName,
            UUID mActionId, int mType, String mPath);

    protected abstract int compareSameKind(SortedItem w);

    @Override
    protected ItemConfig createConfig(String mName, UUID mActionId,
            int mType, String mPath) {
        return createChildItem(mName, mActionId, mType, mPath);
    }
}
