package com.drarovan.flt.widget.core.device;

import com.drarovan.ramona.core.Container;

/**
 * A grid device; its content is optional.
 */
public class GridDevice extends GridDeviceBase implements Container
{
    public GridDevice()
    {
    }

    @Override
    public boolean requiresContent()
    {
        // A grid device may be left without content.
        return false;
    }

    /**
     * Drops the cached evaluation context, so that the next expression sees the current values.
     */
    public void refresh()
    {
        resetEvaluator();
    }

    @Override
    public Container copyContainer()
    {
        // Copied through copyGraph, not copyNode.
        return copyGraph();
    }
}
