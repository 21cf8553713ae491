package com.drarovan.flt.document.core.master;

import com.drarovan.ramona.core.AbstractNode;
import java.util.Collection;

import unnamed.ApplyContext;
import unnamed.ScalarItem;
import unnamed.ValueModel;

/**
 * Adapts the nodes of a collection to the scalar items whose values are read and applied to a
 * value model.
 */
public interface ValueAdapter
{
    /** The collection of nodes as the adapter sees it. */
    Collection identity(Collection collection);

    /**
     * The item made here is the kind of value that applyValue later writes to a model.
     */
    ScalarItem asItem(AbstractNode value);

    double getValue(AbstractNode value);

    /** Applies the value of the item to the model. */
    void applyValue(ScalarItem value, ValueModel model, ApplyContext arguments);
}
