package unnamed;

import com.drarovan.base.io.BinaryWriter;
import com.drarovan.base.platform.NativeMemoryBlock;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A command buffer in native memory, in native byte order, that grows as commands are written, so
 * native code can read it at its address.
 */
public class NativeBuffer implements CommandBuffer
{
    public NativeBuffer (int initialCapacity)
    {
        // At least 16 bytes, so a zero or negative capacity still gives a usable block.
        memory = new NativeMemoryBlock (Math.max (initialCapacity, 16));
    }

    public NativeMemoryBlock getMemory ()
    {
        return memory;
    }

    /** Number of bytes written. */
    public long getLength ()
    {
        return length;
    }

    @Override
    public BinaryWriter getStream () throws IOException
    {
        if (memory.isDisposed ())
            throw new IOException ("Command buffer is released");
        return stream;
    }

    @Override
    public void release ()
    {
        memory.dispose ();
    }

    private ByteBuffer reserve (int bytes) throws IOException
    {
        if (memory.isDisposed ())
            throw new IOException ("Command buffer is released");
        if (length + bytes > memory.getSize ())
        {
            // Doubles the size, or more if one write needs it: 16 bytes with 12 used and 8 asked
            // gives 32.
            final NativeMemoryBlock grown =
                new NativeMemoryBlock ((int) Math.max (memory.getSize () * 2L, length + bytes));
            final ByteBuffer old = memory.getByteBuffer ().duplicate ();
            old.position (0).limit ((int) length);
            grown.getByteBuffer ().duplicate ().put (old);
            // The old block is freed, so the address changes; native code must read getMemory
            // again after writes.
            memory.dispose ();
            memory = grown;
        }
        // The duplicate leaves the shared buffer's position untouched; the order is set here
        // because duplicate does not keep it.
        final ByteBuffer target = memory.getByteBuffer ().duplicate ().order (ByteOrder.nativeOrder ());
        target.position ((int) length);
        length += bytes;
        return target;
    }

    private final BinaryWriter stream = new BinaryWriter (ByteOrder.nativeOrder ())
    {
        @Override
        protected ByteBuffer reserve (int bytes) throws IOException
        {
            return NativeBuffer.this.reserve (bytes);
        }
    };

    private NativeMemoryBlock memory;
    private long length;
}
