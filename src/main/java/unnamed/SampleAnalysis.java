package unnamed;

import com.drarovan.samplefile.WarpMarkers;
import com.drarovan.samplefile.WavFileReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Analysis of a sample: its duration, the onsets found in its audio and the tempo estimated from them.
 */
public class SampleAnalysis
{
    /**
     * Samples per analysis frame; trailing samples that do not fill a whole frame are ignored.
     */
    private static final int FRAME = 512;

    private final double duration;
    private OnsetList onsets;
    private double estimatedTempo;
    private boolean accurateTempo;
    private boolean tempoAnalyzed;

    public SampleAnalysis(double duration)
    {
        this.duration = duration;
    }

    public double getDuration()
    {
        return duration;
    }

    /** Markers for the whole sample at the given tempo, or null for a tempo that is not positive. */
    public WarpMarkers createWarpMarkers(double tempo)
    {
        // Also null when the duration is not positive.
        return tempo > 0.0 && duration > 0.0 ? WarpMarkers.fromTempo(tempo, duration) : null;
    }

    /**
     * Markers at the estimated tempo; when verifying, the estimate is halved or doubled to lie nearest the
     * given tempo.
     */
    public WarpMarkers createWarpMarkersFromTempo(double tempo, boolean verifyWarp)
    {
        double t = estimatedTempo;
        // Without verifying, or with no estimate, the estimate is used as it is; an estimate of 0
        // gives null markers.
        if (verifyWarp && tempo > 0.0 && t > 0.0)
        {
            // Folds the estimate by octaves into the range tempo/√2 to tempo·√2. An estimate of 70
            // against 140 doubles to 140, and 300 against 100 halves twice to 75.
            while (t < tempo / Math.sqrt(2.0))
                t *= 2.0;
            while (t > tempo * Math.sqrt(2.0))
                t /= 2.0;
        }
        return createWarpMarkers(t);
    }

    /**
     * Finds the onsets: frames of 512 samples whose energy rises to more than twice the mean of the four frames
     * before.
     */
    public void analyzeOnsets(File file) throws AnalysisException
    {
        final float[] samples;
        final int rate;
        try
        {
            final WavFileReader reader = WavFileReader.open(file.getPath());
            samples = reader.readMono();
            rate = reader.getSampleRate();
        }
        catch (IOException e)
        {
            // A read failure becomes an AnalysisException, and any earlier onsets are kept.
            throw new AnalysisException("Cannot read " + file, e);
        }
        // Integer division drops the last partial frame, so 1000 samples give one frame.
        final int frames = samples.length / FRAME;
        final double[] energy = new double[frames];
        for (int f = 0; f < frames; f++)
            for (int i = f * FRAME; i < (f + 1) * FRAME; i++)
                energy[f] += samples[i] * samples[i];
        final List<Double> times = new ArrayList<>();
        // Frame 0 has nothing before it, so it is never an onset.
        for (int f = 1; f < frames; f++)
        {
            double before = 0.0;
            // Early frames average over fewer than four frames; frame 2 uses frames 0 and 1.
            final int from = Math.max(0, f - 4);
            for (int g = from; g < f; g++)
                before += energy[g];
            // f - from is at least 1 here, so this never divides by zero.
            before /= f - from;
            // The second bound keeps near-silent frames out: the energy must exceed 1e-4 * 512 =
            // 0.0512. An onset's time is the start of its frame, so frame 86 at 44100 Hz gives 86
            // * 512 / 44100 ≈ 0.998 s.
            if (energy[f] > 2.0 * before && energy[f] > 1e-4 * FRAME)
                times.add((double) f * FRAME / rate);
        }
        // Replaces any earlier onsets.
        onsets = new OnsetList(times.stream().mapToDouble(Double::doubleValue).toArray());
    }

    public OnsetList getOnsetData()
    {
        return onsets;
    }

    /**
     * Same as getOnsetData; null until analyzeOnsets has run.
     */
    public OnsetList getOnsets()
    {
        return onsets;
    }

    /**
     * Estimates the tempo from the median gap between onsets; it is accurate when at least 8 onsets were found
     * and two thirds of the gaps lie within 10% of a multiple of the median.
     */
    public void estimateTempo(OnsetList onsetList)
    {
        // This overload limits the estimate to 50 to 160 bpm.
        estimateTempo(onsetList, 50.0f, 160.0f);
    }

    private void estimateTempo(OnsetList onsetList, float minTempo, float maxTempo)
    {
        // Reset first, so an early return leaves the tempo analyzed, at 0, and not accurate.
        tempoAnalyzed = true;
        accurateTempo = false;
        estimatedTempo = 0.0;
        // No onsets, or fewer than 8, give no estimate.
        if (onsetList == null || onsetList.size() < 8)
            return;
        final double[] gaps = new double[onsetList.size() - 1];
        for (int i = 0; i < gaps.length; i++)
            gaps[i] = onsetList.get(i + 1) - onsetList.get(i);
        final double[] sorted = gaps.clone();
        Arrays.sort(sorted);
        // Takes the upper median for an even count: gaps 0.4, 0.5, 0.6 and 0.7 give 0.6.
        final double median = sorted[sorted.length / 2];
        // A median of zero, from repeated onset times, would divide by zero below.
        if (median <= 0.0)
            return;
        int regular = 0;
        for (double gap : gaps)
        {
            // A gap shorter than half the median is still compared with one median, not with zero.
            final double multiple = Math.max(1.0, Math.rint(gap / median));
            // Within 10% of a multiple: with a median of 0.5, a gap of 0.95 counts as two (1.0 ±
            // 0.05).
            if (Math.abs(gap - multiple * median) <= 0.1 * median)
                regular++;
        }
        // A median gap of 0.5 s gives 120 bpm.
        double tempo = 60.0 / median;
        // Folds by octaves into the range: a gap of 0.25 s gives 240, halved to 120. When the
        // range spans less than an octave, halving can end below minTempo, and accurateTempo then
        // stays false.
        while (tempo < minTempo)
            tempo *= 2.0;
        while (tempo > maxTempo)
            tempo /= 2.0;
        estimatedTempo = tempo;
        // Needs two thirds of the gaps to be regular; 12 gaps need 8.
        accurateTempo = regular * 3 >= gaps.length * 2 && tempo >= minTempo;
    }

    public void analyzeTempo(File file, boolean quick, float minTempo, float maxTempo) throws AnalysisException
    {
        // Onsets come first, so the estimate uses those just found; a read failure stops before
        // any estimate.
        analyzeOnsets(file);
        estimateTempo(onsets, minTempo, maxTempo);
    }

    public boolean isTempoAnalyzed()
    {
        // True after any estimate, even one that found no tempo.
        return tempoAnalyzed;
    }

    public boolean hasAccurateTempo()
    {
        return accurateTempo;
    }

    public double getEstimatedTempo()
    {
        return estimatedTempo;
    }
}
