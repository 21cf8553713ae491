package com.drarovan.samplefile;

/**
 * Thrown when a breakpoint cannot be added to a breakpoint list.
 */
public class BreakpointException extends Exception
{
    /**
     * Thrown by addPoint for a position or value that is not finite.
     */
    public BreakpointException(final String message)
    {
        super(message);
    }
}
