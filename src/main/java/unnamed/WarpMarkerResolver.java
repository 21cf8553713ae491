/*
 * Finds warp markers for a sample. The constructor loads the sample document and its analysis and
 * rejects samples whose duration is not positive. computeWarpMarkers then tries, in order: the
 * given beat length, markers embedded in a WAV file, a sibling .asd file, a tempo parsed from the
 * file name, onset-based tempo guessing, direct onset tempo estimation and, last, the fallback
 * beat length. The result is stored for getWarpMarkers, and tempoUnknown records whether file
 * markers were found or onset analysis was attempted.
 */
package unnamed;

import com.drarovan.base.io.ResourceUrl;
import com.drarovan.base.sound.TempoUtils;
import com.drarovan.flt.document.core.master.SampleDocument;
import com.drarovan.samplefile.AsdFileReader;
import com.drarovan.samplefile.WarpMarkerException;
import com.drarovan.samplefile.WarpMarkers;
import com.drarovan.samplefile.WavFileInfo;
import com.drarovan.samplefile.WavFileReader;

import java.io.File;
import java.io.IOException;

/**
 * Reads a sample URL and looks for warp markers and/or beat / tempo information.
 */
public class WarpMarkerResolver
{
	private final ResourceUrl source;
	private final SampleDocument document;
	private final SampleAnalysis analysis;
	private WarpMarkers warpMarkers;

	public WarpMarkerResolver(final ResourceUrl source) throws IOException
	{
		// Both the document and the analysis are loaded here, so any I/O failure surfaces from the
		// constructor.
		assert Debug.check(source != null);
		this.source = source;
		document = SampleDocument.load(source);
		analysis = SampleAnalyzer.analyze(source);

		if (analysis.getDuration() <= 0.0)
		{
			throw new IOException("Cannot load sample file " + source + " with duration " + analysis.getDuration());
		}
	}

	public ResourceUrl getSource()
	{
		return source;
	}

	public SampleDocument getDocument()
	{
		return document;
	}

	public SampleAnalysis getAnalysis()
	{
		return analysis;
	}

	public WarpMarkers getWarpMarkers()
	{
		// Only valid after computeWarpMarkers has completed without throwing.
		assert Debug.check(warpMarkers != null);
		return warpMarkers;
	}

	public synchronized void computeWarpMarkers(final double fallbackBeatLength, final boolean fallbackBeatLengthAlwaysHit,
			final boolean forceOnsetAnalysis, final boolean useBeatLength, final boolean allowFallback,
			final double fallbackTempo) throws WarpMarkerException
	{
		assert Debug.check(fallbackBeatLength > 0.0);
		assert Debug.check(!SampleAnalyzer.isAudioThread());
		// Reset on every call; it becomes false once file markers are found or any onset-based
		// step runs.
		tempoUnknown = true;

		// Shortcut: when no beat length is requested and onset analysis is not forced, markers
		// come straight from the fallback beat length and the file search is skipped.
		if (!useBeatLength && fallbackBeatLength > 0.0 && !forceOnsetAnalysis)
		{
			warpMarkers = analysis.createWarpMarkers(fallbackBeatLength);
		}
		// Because warpMarkers is a field, a later call that skips the shortcut keeps the earlier
		// result and skips this whole search.
		if (warpMarkers == null)
		{
			warpMarkers = loadWarpMarkersFromFile(source, analysis, true, true);
			if (warpMarkers != null)
			{
				tempoUnknown = false;
			}
			if (forceOnsetAnalysis && tempoUnknown)
			{
				tempoUnknown = false;
				warpMarkers = guessWarpMarkersFromOnsets(source, analysis, fallbackTempo, allowFallback);
			}
			if (warpMarkers == null && !fallbackBeatLengthAlwaysHit)
			{
				tempoUnknown = false;
				warpMarkers = guessWarpMarkersFromOnsets(source, analysis, fallbackTempo, allowFallback);
			}
			// Analysis failures here are logged rather than thrown, so the fallback below still
			// runs.
			if (warpMarkers == null && !fallbackBeatLengthAlwaysHit)
			{
				tempoUnknown = false;
				try
				{
					analysis.analyzeOnsets(source.getFile()); // onsets
					analysis.estimateTempo(analysis.getOnsetData());
					if (analysis.hasAccurateTempo())
					{
						warpMarkers = analysis.createWarpMarkers(analysis.getEstimatedTempo());
					}
					else
					{
						Debug.LOG.warn((Object) "Analyzed audio file does not have accurate estimated tempo after analyzing onsets");
					}
				}
				catch (AnalysisException e)
				{
					Debug.LOG.error("Could not get accurate tempo from onsets", e);
				}
			}
			// Last resort; the exception below is thrown only if this also yields nothing.
			if (warpMarkers == null)
			{
				warpMarkers = analysis.createWarpMarkers(fallbackBeatLength);
			}
			if (warpMarkers == null)
			{
				throw new WarpMarkerException(
						"Could not determine warp markers from metadata, asd file, file name, guessing tempo or current tempo");
			}
			warpMarkers.setValid(true);
		}
		assert Debug.check(warpMarkers != null && warpMarkers.isValid());
	}

	/**
	 * Tries the WAV info chunk, then the sibling .asd file, then a tempo taken from the file name.
	 * Read errors are logged and the next source is tried, and null is returned when no source
	 * gives markers.
	 */
	public static WarpMarkers loadWarpMarkersFromFile(final ResourceUrl source, final SampleAnalysis analysis,
			final boolean warnAndGuessBeatLength, final boolean allowFileInfo)
	{
		WarpMarkers warpMarkers = null;
		if (allowFileInfo)
		{
			if (source.getFileType() instanceof WavFileType)
			{
				try
				{
					final WavFileReader r = WavFileReader.open(source.getLocation());
					final WavFileInfo info = r.readInfo();
					if (info != null)
					{
						warpMarkers = info.getWarpMarkers();
					}
				}
				catch (final IOException e)
				{
					Debug.LOG.error("Error reading wav file info for " + source, e);
				}
			}

			if (warpMarkers == null && !source.isVirtual())
			{
				final File file = source.getFile();
				// For example, for /a/song.wav the side file read is /a/song.wav.asd.
				final File asd = new File(file.getParent(), file.getName() + ".asd");
				try
				{
					if (asd.isFile())
					{
						final AsdFileReader reader = new AsdFileReader(FileUtils
								.readFile(asd));
						warpMarkers = reader.readWarpMarkers();
					}
				}
				catch (final IOException e)
				{
					Debug.LOG.error("Error reading asd file " + asd, e);
				}
			}
		}

		if (warpMarkers == null && warnAndGuessBeatLength)
		{
			final double tapBpm = TempoUtils.tempoFromFileName(source.getName());
			// A result of zero or less means the file name gave no tempo.
			if (tapBpm > 0.0)
			{
				warpMarkers = analysis.createWarpMarkers(tapBpm);
			}
		}
		return warpMarkers;
	}

	public static WarpMarkers guessWarpMarkersFromOnsets(final ResourceUrl source, final SampleAnalysis analysis,
			final double fallbackTempo, final boolean verifyWarp)
	{
		final double analyzeBeatLengthMaxLength = 900.0;
		final double duration = analysis.getDuration();
		// Samples shorter than 8 are not analyzed, and those of 900 or longer skip fresh analysis
		// and return null unless tempo was already analyzed.
		if (duration < 8.0)
		{
			return null;
		}
		// An earlier tempo analysis is reused instead of analyzing the file again.
		if (analysis.isTempoAnalyzed())
		{
			return warpMarkersFromTempo(analysis, fallbackTempo, verifyWarp);
		}
		if (duration < analyzeBeatLengthMaxLength && !source.isVirtual())
		{
			final File file = source.getFile();
			try
			{
				analysis.analyzeTempo(file, !verifyWarp, 50.0F, 160.0F);
				if (!analysis.hasAccurateTempo())
				{
					return null;
				}
				return warpMarkersFromTempo(analysis, fallbackTempo, verifyWarp);
			}
			catch (AnalysisException e)
			{
				Debug.LOG.error("Error analyzing onsets to guess beat length / tempo", e);
			}
		}
		return null;
	}

	public boolean isTempoUnknown()
	{
		return tempoUnknown;
	}

	public static WarpMarkers warpMarkersFromTempo(final SampleAnalysis analysis, final double bpm,
			final boolean verifyWarp)
	{
		assert Debug.checkState(analysis.hasAccurateTempo());
		return analysis.createWarpMarkersFromTempo(bpm, verifyWarp);
	}

	/**
	 * Returns 0 when there is no analysis or onset list, 64 or fewer onsets, or a duration under
	 * 30. Otherwise, with first onset f and gap d to the second onset, it returns d - f when f
	 * lies within 10% of d, and -f otherwise. For example, f = 0.5 and d = 0.48 give -0.02, while
	 * f = 0.2 and d = 0.5 give -0.2.
	 */
	public double estimateBeatLength()
	{
		final SampleAnalysis analysis = getAnalysis();
		if (analysis == null)
		{
			return 0.0;
		}
		final OnsetList onsets = analysis.getOnsets();
		if (onsets == null)
		{
			return 0.0;
		}
		if (onsets.size() <= 64)
		{
			return 0.0;
		}

		if (analysis.getDuration() < 30.0)
		{
			return 0.0;
		}

		final double firstOnset = onsets.get(0);
		if (onsets.size() > 1)
		{
			final double onSetDiff = onsets.get(1) - onsets.get(0);
			if (firstOnset > onSetDiff * 0.9 && firstOnset < onSetDiff * 1.1)
			{
				return -firstOnset + onSetDiff;
			}
			return -firstOnset;
		}
		return -firstOnset;
	}

	/**
	 * Starts true, so isTempoUnknown reports true before any computation.
	 */
	private boolean tempoUnknown = true;
}
