package com.drarovan.base.sound;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tempo helpers.
 */
public final class TempoUtils
{
    /** Tempos a file name may name. */
    public static final double MIN_TEMPO = 20.0;
    public static final double MAX_TEMPO = 999.0;

    /**
     * Digits with an optional fraction, then "bpm" in any case, with at most one space, underscore
     * or hyphen in between.
     */
    private static final Pattern WITH_BPM = Pattern.compile("(\\d+(?:\\.\\d+)?)[ _-]?bpm", Pattern.CASE_INSENSITIVE);
    /**
     * Two or three digits that do not follow a digit or a dot and are not followed by a digit, so
     * "2024" gives no match.
     */
    private static final Pattern BARE = Pattern.compile("(?<![\\d.])(\\d{2,3}(?:\\.\\d+)?)(?!\\d)");

    private TempoUtils()
    {
    }

    /**
     * The tempo that a file name names, as in "loop 120bpm.wav" or "beat_92_Am.wav", or 0 when it names none.
     * A number marked "bpm" wins over a bare number of two or three digits.
     */
    public static double tempoFromFileName(String name)
    {
        final int dot = name.lastIndexOf('.');
        // A dot at index 0, as in ".wav", is not taken as the start of an extension.
        final String base = dot > 0 ? name.substring(0, dot) : name;
        Matcher m = WITH_BPM.matcher(base);
        // An out-of-range bpm number gives 0 at once; bare numbers are then not tried.
        if (m.find())
            return inRange(Double.parseDouble(m.group(1)));
        m = BARE.matcher(base);
        // The first bare number within range wins; for example, "take_12_140" gives 140, because
        // 12 is below the minimum.
        while (m.find())
        {
            final double tempo = inRange(Double.parseDouble(m.group(1)));
            if (tempo > 0.0)
                return tempo;
        }
        return 0.0;
    }

    private static double inRange(double tempo)
    {
        // Both limits are included.
        return tempo >= MIN_TEMPO && tempo <= MAX_TEMPO ? tempo : 0.0;
    }
}
