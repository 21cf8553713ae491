package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A buffer that commands are written into through its stream.
 */
public interface CommandBuffer
{
    OutputStream getStream () throws IOException;

    void release ();
}
