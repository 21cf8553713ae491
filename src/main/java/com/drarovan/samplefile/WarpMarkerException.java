package com.drarovan.samplefile;

/**
 * Warp markers could not be determined.
 */
public class WarpMarkerException extends Exception
{
    public WarpMarkerException(String message)
    {
        super(message);
    }
}
