package com.drarovan.flt.widget.core.timeline;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import unnamed.ClipItem;
import unnamed.ObservableList;

/**
 * Inserting into and removing from an observed clip list relays out and repaints the owner.
 */
class ItemListAdapterTest
{
    @Test
    void insertAndRemoveInvalidateLayoutAndRepaint ()
    {
        // Slot 0 counts layout invalidations and slot 1 counts repaints.
        final int [] counts = new int [2];
        final TimelineHost host = new TimelineHost ()
        {
            @Override
            public void invalidateLayout ()
            {
                counts[0]++;
            }

            @Override
            public void requestRepaint ()
            {
                counts[1]++;
            }
        };
        final ObservableList<ClipItem> list = new ObservableList<> ();
        list.addListObserver (new ItemListAdapter (host));
        // A null element is enough, since the adapter reacts to the list change, not to the
        // element.
        list.add (null);
        assertEquals (1, counts[0]);
        assertEquals (1, counts[1]);
        // Each insert or remove triggers exactly one invalidation and one repaint.
        list.remove (0);
        assertEquals (2, counts[0]);
        assertEquals (2, counts[1]);
    }
}
