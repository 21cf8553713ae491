package com.drarovan.ramona.core;

/**
 * Wraps an item so that it can be handled as a node.
 */
public class ItemWrapper {

    private final unnamed.ItemInfo item;

    /**
     * The wrapped item is fixed at construction and not checked for null.
     */
    public ItemWrapper(unnamed.ItemInfo item) {
        this.item = item;
    }

    public unnamed.ItemInfo getItem() {
        return item;
    }
}
