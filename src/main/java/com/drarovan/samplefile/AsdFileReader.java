package com.drarovan.samplefile;

import java.io.IOException;

/**
 * Reads the ".asd" analysis file that lies beside a sample. Its layout is not known here: every file is
 * reported as unreadable, and the resolver goes on to the tempo in the file name.
 */
public class AsdFileReader
{
    private final byte[] data;

    public AsdFileReader(byte[] data)
    {
        this.data = data;
    }

    public WarpMarkers readWarpMarkers() throws IOException
    {
        // Always throws, so every caller falls back to the tempo in the file name; the length only
        // fills the message.
        throw new IOException("Unknown .asd layout (" + data.length + " bytes)");
    }
}
