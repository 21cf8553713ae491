package unnamed;

/**
 * The buffer that a parameter renders its sound into; the output sink the engine hands over must be
 * one.
 */
public interface OutputBuffer extends OutputSink
{
}
