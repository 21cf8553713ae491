package com.drarovan.base.platform;

/**
 * Names a cache for reports, with the priority it is trimmed at.
 */
public final class CacheLabel {

    public CacheLabel(final String name, final int priority) {
        this.name = name;
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        // Only the name is shown; the priority is left out.
        return name;
    }

    private final String name;
    private final int priority;
}
