package unnamed;

import com.drarovan.base.io.ResourceUrl;
import com.drarovan.samplefile.WavFileReader;

import java.io.IOException;

/**
 * Creates the analysis of a sample.
 */
public final class SampleAnalyzer
{
    /** Name of the threads that render audio; analysis must not run on them. */
    public static final String AUDIO_THREAD_NAME = "Audio";

    private SampleAnalyzer()
    {
    }

    /**
     * Reads the sample's duration; a virtual sample, which has no file, gets duration 0.
     */
    public static SampleAnalysis analyze(ResourceUrl source) throws IOException
    {
        // A virtual source or a non-WAV file type gets duration 0 without any file being opened.
        if (source.isVirtual() || !(source.getFileType() instanceof WavFileType))
            return new SampleAnalysis(0.0);
        return new SampleAnalysis(WavFileReader.open(source.getLocation()).getDuration());
    }

    public static boolean isAudioThread()
    {
        // This is a prefix match, so any thread whose name begins with "Audio" counts, such as
        // "Audio-2".
        return Thread.currentThread().getName().startsWith(AUDIO_THREAD_NAME);
    }
}
