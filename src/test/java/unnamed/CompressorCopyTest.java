package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CompressorCopyTest
{
    private static CompressorCopy create()
    {
        Descriptors.registerAll();
        return (CompressorCopy) ParameterSource3.forName("compressor").create();
    }

    @Test
    void ratioIsClampedAndItsListenerHearsOnlyRealChanges()
    {
        final CompressorCopy compressor = create();
        final List<Event> events = new ArrayList<>();
        compressor.addRatioListener(e -> events.add((Event) e));
        // 45 is clamped to the top of the range, 30, so the following set to 30 fires nothing. The
        // one event references the ratio parameter.
        compressor.setRatio(45);
        compressor.setRatio(30);
        assertEquals(30, compressor.getRatio());
        assertEquals(1, events.size());
        assertEquals(compressor.getRatioParameter(), events.get(0).getReference());
        // 0.05 is clamped up to the lower bound, 0.1, so the ratio stays between 0.1 and 30.
        compressor.setRatio(0.05);
        assertEquals(0.1, compressor.getRatio(), 1e-12);
    }

    @Test
    void duplicateIsAnIndependentCompressor()
    {
        final CompressorCopy compressor = create();
        compressor.setThreshold(-12);
        // duplicate returns the same class with the same threshold. Changing the copy's threshold
        // leaves the original at -12.
        final CompressorCopy copy = compressor.duplicate();
        assertNotSame(compressor, copy);
        assertSame(CompressorCopy.class, copy.getClass());
        assertEquals(-12, copy.getThreshold());
        copy.setThreshold(-6);
        assertEquals(-12, compressor.getThreshold());
    }
}
