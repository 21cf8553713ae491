package unnamed;

import com.drarovan.flt.document.core.master.AudioSource;

/**
 * The sample data that a sampler lane plays, read from an audio source.
 */
public final class SampleData
{
    private final AudioSource source;

    private SampleData(final AudioSource source)
    {
        this.source = source;
    }

    public static SampleData from(final AudioSource source)
    {
        // The null check runs only when assertions are enabled; otherwise a null source is
        // accepted.
        assert Preconditions.check(source != null);
        return new SampleData(source);
    }

    public AudioSource getSource()
    {
        return source;
    }
}
