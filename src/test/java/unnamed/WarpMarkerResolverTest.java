package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.io.ResourceUrl;
import com.drarovan.samplefile.WarpMarkers;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WarpMarkerResolverTest
{
    @TempDir
    Path dir;

    /** A 16 bit mono WAV of silence. */
    private File silentWav(String name, double seconds) throws IOException
    {
        final int rate = 8000;
        // For 4.0 seconds at 8000 Hz this gives 32000 frames, and so 64000 data bytes after the 44
        // header bytes.
        final int frames = (int) (rate * seconds);
        // allocate zero-fills the buffer, so every sample is silence. WAV fields are little
        // endian.
        final ByteBuffer b = ByteBuffer.allocate(44 + frames * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0x46464952).putInt(36 + frames * 2).putInt(0x45564157);
        // The byte rate is rate * 2 and the block alignment is 2, because each mono frame is one
        // 16 bit sample.
        b.putInt(0x20746d66).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16);
        b.putInt(0x61746164).putInt(frames * 2);
        final File file = dir.resolve(name).toFile();
        Files.write(file.toPath(), b.array());
        return file;
    }

    @Test
    void tempoInTheFileNameGivesTheMarkers() throws Exception
    {
        final File file = silentWav("drums_120bpm.wav", 4.0);
        // The sidecar holds arbitrary bytes, and the tempo from the file name is still expected.
        Files.write(new File(file.getPath() + ".asd").toPath(), new byte[] { 1, 2, 3 });
        final WarpMarkerResolver resolver = new WarpMarkerResolver(ResourceUrl.forFile(file, WavFileType.INSTANCE));
        resolver.computeWarpMarkers(100.0, true, false, true, true, 110.0);

        final WarpMarkers markers = resolver.getWarpMarkers();
        assertEquals(120.0, markers.getTempo(), 1e-9);
        // 4 seconds at 120 bpm is 4 × 120 / 60 = 8 beats, the expected beat of marker 1.
        assertEquals(8.0, markers.getBeat(1), 1e-9);
        assertTrue(markers.isValid());
        assertTrue(!resolver.isTempoUnknown());
    }

    @Test
    void withoutAnyTempoTheFallbackBeatLengthIsUsed() throws Exception
    {
        final File file = silentWav("pad.wav", 2.0);
        final WarpMarkerResolver resolver = new WarpMarkerResolver(ResourceUrl.forFile(file, WavFileType.INSTANCE));
        // When no tempo is found, the first argument becomes the tempo and the resolver reports
        // the tempo as unknown.
        resolver.computeWarpMarkers(90.0, true, false, true, true, 110.0);

        assertEquals(90.0, resolver.getWarpMarkers().getTempo(), 1e-9);
        assertTrue(resolver.isTempoUnknown());
    }
}
