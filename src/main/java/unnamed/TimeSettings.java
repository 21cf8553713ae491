package unnamed;

/**
 * The time settings of a document or clip, here the tempo map that converts beats to seconds.
 */
public class TimeSettings
{
    private TempoMap tempoMap;

    public TimeSettings (final TempoMap tempoMap)
    {
        // Going through the setter applies the same non-null check to the constructor's map.
        setTempoMap (tempoMap);
    }

    public TempoMap getTempoMap ()
    {
        return this.tempoMap;
    }

    public void setTempoMap (final TempoMap tempoMap)
    {
        assert Preconditions.check (tempoMap != null);
        this.tempoMap = tempoMap;
    }
}
