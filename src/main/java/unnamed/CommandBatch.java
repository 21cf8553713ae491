package unnamed;

import com.drarovan.base.io.BinaryWriter;

/**
 * A group of commands written into a command stream as one.
 */
public interface CommandBatch
{
    boolean hasCommands ();

    /**
     * Callers can check hasCommands first to avoid writing an empty batch.
     */
    void writeTo (BinaryWriter stream);
}
