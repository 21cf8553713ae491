package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.UUID;

/**
 * An object read from a record in native memory. The record starts with the index of the
 * object's name in the name table; subclasses read their own fields after it, in readFields.
 */
public abstract class NativeObjectBase {
    private final NativeContext context;
    private final NativeMemoryBlock block;
    private ByteBuffer input;
    /**
     * Stays -1 until readFields has read the record's name index.
     */
    private int nameIndex = -1;

    protected NativeObjectBase(final NativeContext context, final NativeMemoryBlock block) {
        this.context = context;
        this.block = block;
    }

    /** Reads the record from the start of the block. */
    public final void read() throws IOException, DeserializationException {
        if (block.isDisposed()) {
            throw new IOException("Native memory block is disposed");
        }
        // A duplicate has its own position, so reading leaves the block's buffer unmoved.
        // duplicate() resets the byte order to big-endian, so the order is copied here.
        input = block.getByteBuffer().duplicate().order(block.getByteBuffer().order());
        // Start at the record's first byte, whatever the block buffer's position was.
        input.rewind();
        try {
            readFields();
        }
        finally {
            // This is cleared even when readFields throws, so the read methods fail with "Not
            // reading" outside read().
            input = null;
        }
    }

    /**
     * A subclass that reads more must call this first, because the record starts with the name
     * index.
     */
    protected void readFields() throws IOException, DeserializationException {
        nameIndex = readInt();
    }

    protected final int readInt() throws IOException {
        if (input == null) {
            throw new IOException("Not reading");
        }
        // The length is checked first so that a short record ends in EOFException, an IOException,
        // rather than BufferUnderflowException.
        if (input.remaining() < Integer.BYTES) {
            throw new EOFException();
        }
        return input.getInt();
    }

    protected final long readLong() throws IOException {
        if (input == null) {
            throw new IOException("Not reading");
        }
        if (input.remaining() < Long.BYTES) {
            throw new EOFException();
        }
        return input.getLong();
    }

    /**
     * Reads 16 bytes: the most significant half first, then the least.
     */
    protected final UUID readUuid() throws IOException {
        final long most = readLong();
        final long least = readLong();
        return new UUID(most, least);
    }

    /** Reads the bit index of a device type; one outside 0 to 31 is refused. */
    protected final DeviceType readDeviceType() throws IOException, DeserializationException {
        final int bitIndex = readInt();
        final DeviceType type = DeviceType.forBitIndex(bitIndex);
        // A null from forBitIndex becomes a DeserializationException that names the bad index.
        if (type == null) {
            throw new DeserializationException("Invalid device type " + bitIndex);
        }
        return type;
    }

    public int getNameIndex() {
        return nameIndex;
    }

    public StringTable getStringTable() {
        return context.getStringTable();
    }

    public StringTable getNameTable() {
        return context.getNameTable();
    }

    public Map<String, String> getSettings() {
        return context.getSettings();
    }

    public NativeContext getContext() {
        return context;
    }

    protected abstract Descriptor createDescriptor(PropertyOwner parent, String id, String name);

    public abstract MatcherBase createMatcher(String pattern, MatchContext factory);
}
