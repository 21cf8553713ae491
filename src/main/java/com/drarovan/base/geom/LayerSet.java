package com.drarovan.base.geom;

/**
 * A set of the layers (0 to 63) a view paints into, kept as a bit mask.
 */
public final class LayerSet
{
    /**
     * A new set holds no layers.
     */
    private long mask;

    public LayerSet()
    {
    }


    public LayerSet(final long mask)
    {
        this.mask = mask;
    }


    /**
     * Adds the layers of the mask.
     */
    public void add(final long layers)
    {
        // Takes a bit mask, not a layer number: add(1L << 3) adds layer 3, while add(3) adds
        // layers 0 and 1.
        this.mask |= layers;
    }


    public boolean contains(final int layer)
    {
        // Java masks long shift counts to six bits, so layer 64 would test bit 0; the range check
        // stops that.
        if (layer < 0 || layer > 63)
        {
            throw new IllegalArgumentException("layer " + layer);
        }
        return (this.mask & (1L << layer)) != 0;
    }


    public long getMask()
    {
        return this.mask;
    }
}
