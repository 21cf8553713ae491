/*
 * Keeps a sorted view of an ItemSource in step with the items' attributes. Each item entering the
 * view gets the shared attributeListener on its attribute from the AttributeStore. Removed or
 * replaced items have it taken off before the superclass handles the change. Any attribute event
 * refreshes the whole view.
 */
package unnamed;

import java.util.Comparator;

public class AttributeListeningList extends SortedItemView {
    private AttributeStore attributes;

    public AttributeListeningList(final ItemSource function, final AttributeStore attributes, final Comparator comparator) {
        super(function, comparator);
        this.attributes = attributes;
    }

    /**
     * Reads items at positions n to n + n2 - 1 of the source, so a count of zero does nothing.
     */
    private void detachListeners(final ItemSource function, final int n, final int n2) {
        for (int i = 0; i < n2; ++i) {
            this.attributes.getAttribute(function.getItem(n + i)).removeListener(attributeListener);
        }
    }

    private void attachListeners(final ItemSource function, final int n, final int n2) {
        for (int i = 0; i < n2; ++i) {
            this.attributes.getAttribute(function.getItem(n + i)).addListener(attributeListener);
        }
    }

    @Override
    public void onRangeRemoved(final ItemSource function, final int n, final int n2) {
        this.detachListeners(function, n, n2);
        super.onRangeRemoved(function, n, n2);
    }

    @Override
    public void onRangeAdded(final ItemSource function, final int n, final int n2) {
        this.attachListeners(function, n, n2);
        super.onRangeAdded(function, n, n2);
    }

    @Override
    public void onRangeReplaced(final ItemSource function, final int n, final int n2) {
        this.detachListeners(function, n, n2);
        super.onRangeReplaced(function, n, n2);
    }

    /**
     * The superclass takes every item again through onRangeAdded, which attaches listeners, so the
     * listed items are detached first and each item keeps one listener.
     */
    @Override
    public void refresh() {
        for (int i = 0; i < this.getItemCount(); ++i) {
            this.attributes.getAttribute(this.getItem(i)).removeListener(attributeListener);
        }
        super.refresh();
    }

    /**
     * Any change to any watched attribute reruns refresh, which detaches every listed item and
     * lets the superclass take them in again.
     */
    private void onAttributeChanged(final AttributeEvent event) {
        this.refresh();
    }
    
    /**
     * A single lambda object is shared by all items, because removeListener can only match the
     * very object that addListener was given; a new lambda would never be equal to it.
     */
    private ValueListener attributeListener = value -> onAttributeChanged((AttributeEvent) value);
}
