package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.platform.NativeMemoryBlock;

import java.nio.ByteBuffer;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class IdentifiedDeviceTest
{
    private static final UUID ID = UUID.fromString("6d8f2a4e-1c3b-4a5d-9e7f-0a1b2c3d4e5f");

    private static NativeMemoryBlock record(final int nameIndex, final int typeBit, final int mask, final int index)
    {
        // Name index, a 16-byte UUID as two longs, type bit, mask and index: 32 bytes in all.
        final NativeMemoryBlock block = new NativeMemoryBlock(4 + 16 + 4 + 4 + 4);
        final ByteBuffer b = block.getByteBuffer();
        b.putInt(nameIndex).putLong(ID.getMostSignificantBits()).putLong(ID.getLeastSignificantBits());
        b.putInt(typeBit).putInt(mask).putInt(index);
        return block;
    }

    @Test
    void readsTheRecordAndMatchesByTypeAndName() throws Exception
    {
        final NativeContext context = new NativeContext();
        final int name = context.getNameTable().intern("Poly Grid Synth");
        // The type bit is 2 and the mask holds bit 5, so types 2 and 5 match and 3 does not.
        final IdentifiedDevice device = new IdentifiedDevice(context, record(name, 2, 1 << 5, 7));
        device.read();

        assertEquals(ID, device.getUuid());
        assertEquals(7, device.getIndex());
        assertEquals("Poly Grid Synth", device.getDisplayName());
        assertTrue(device.matchesType(DeviceType.forBitIndex(2)));
        assertTrue(device.matchesType(DeviceType.forBitIndex(5)));
        assertFalse(device.matchesType(DeviceType.forBitIndex(3)));
        // Both words of "grid poly" occur in the name despite their order and case; "drum" does
        // not.
        assertTrue(device.createMatcher("grid poly", null).match().isMatch());
        assertFalse(device.createMatcher("grid drum", null).match().isMatch());
    }

    @Test
    void aTypeOutsideTheMaskBitsIsRefused()
    {
        // An int mask has bits 0 to 31, so a type bit of 32 fails the read.
        final IdentifiedDevice device = new IdentifiedDevice(new NativeContext(), record(0, 32, 0, 0));
        assertThrows(DeserializationException.class, device::read);
    }
}
