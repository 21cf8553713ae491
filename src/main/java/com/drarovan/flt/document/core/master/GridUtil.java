package com.drarovan.flt.document.core.master;

import unnamed.GridSettings;

/**
 * Rules of the timeline grid.
 */
public final class GridUtil
{
    private GridUtil()
    {
    }

    /** True when no grid of its own is given, so the document's default grid applies. */
    public static boolean usesDefaultGrid(GridSettings grid)
    {
        // Only null counts as no grid; any non-null settings replace the default.
        return grid == null;
    }
}
