package unnamed;

import com.drarovan.ramona.core.Event;

/**
 * The settings of a select range: the properties its low and high select and crossfade controls
 * follow.
 */
public class SelectSettings
{
    /**
     * All four are fixed at construction.
     */
    private final Event lowSelectName;
    private final Event highSelectName;
    private final Event highSource;
    private final Event highCrossfadeSource;

    /**
     * The arguments are kept as given, with no checks; there is no getter for a low source or a
     * low crossfade source.
     */
    public SelectSettings(final Event lowSelectName, final Event highSelectName, final Event highSource,
        final Event highCrossfadeSource)
    {
        this.lowSelectName = lowSelectName;
        this.highSelectName = highSelectName;
        this.highSource = highSource;
        this.highCrossfadeSource = highCrossfadeSource;
    }

    public Event getLowSelectName()
    {
        return lowSelectName;
    }

    public Event getHighSelectName()
    {
        return highSelectName;
    }

    public Event getHighSource()
    {
        return highSource;
    }

    public Event getHighCrossfadeSource()
    {
        return highCrossfadeSource;
    }
}
