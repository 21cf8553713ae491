package com.drarovan.flt.document.core.master;

/**
 * The timing of a document: the scale its time values are multiplied by.
 */
public class DocumentTiming
{
    /**
     * Mutable, because setScale replaces it, and nothing here limits its range or rules out zero.
     */
    private double scale;

    public DocumentTiming(final double scale)
    {
        this.scale = scale;
    }

    public double getScale()
    {
        return scale;
    }

    public void setScale(final double scale)
    {
        this.scale = scale;
    }
}
