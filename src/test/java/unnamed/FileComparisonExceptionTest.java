package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.BinaryWriter;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

class FileComparisonExceptionTest
{
    /**
     * Every write gets the same 1024-byte buffer, so a report longer than that overflows it.
     */
    private static final class BufferWriter extends BinaryWriter
    {
        final ByteBuffer buffer = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);

        BufferWriter()
        {
            // The writer and its buffer are both little-endian, matching the reader below.
            super(ByteOrder.LITTLE_ENDIAN);
        }

        @Override
        protected ByteBuffer reserve(final int bytes)
        {
            return buffer;
        }
    }

    private static final class BufferReader extends BinaryReader
    {
        final ByteBuffer buffer;

        BufferReader(final ByteBuffer buffer)
        {
            super(ByteOrder.LITTLE_ENDIAN);
            this.buffer = buffer;
        }

        @Override
        protected ByteBuffer take(final int bytes) throws IOException
        {
            // Asking for more bytes than remain throws EOFException, which is how a truncated
            // report gets refused.
            if (buffer.remaining() < bytes)
            {
                throw new EOFException();
            }
            return buffer;
        }
    }

    @Test
    void aWrittenReportReadsBackTheSame() throws IOException
    {
        final FileComparisonException written = new FileComparisonException("Render differs", new File("out/render.wav"),
                new File("expected/render.wav"), true, false, null);
        final BufferWriter writer = new BufferWriter();
        written.write(writer, null);
        // Flip so that reading starts at 0 and stops at what was written.
        writer.buffer.flip();

        final FileComparisonException read = new FileComparisonException(new BufferReader(writer.buffer), null, 1);

        // Only the file names appear in the details, not their folders.
        assertEquals("Render differs (render.wav != render.wav)", read.getDetails());
        // A warning-only report reads back with severity WARNING.
        assertEquals(true, read.isWarningOnly());
        assertEquals(Severity.WARNING, read.getSeverity());
    }

    @Test
    void aTruncatedReportIsRefused() throws IOException
    {
        final BufferWriter writer = new BufferWriter();
        // Only the message is written, so the reader runs out before the rest of the report.
        writer.writeString("Render differs");
        writer.buffer.flip();

        assertThrows(EOFException.class, () -> new FileComparisonException(new BufferReader(writer.buffer), null, 1));
    }
}
