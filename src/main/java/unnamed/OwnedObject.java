package unnamed;

/**
 * The timing of the content a clip owns.
 */
public class OwnedObject
{
    /**
     * Created with the object and never replaced, so the getters always return these instances.
     */
    private final OriginStart originStart = new OriginStart();
    private final OriginEnd originEnd = new OriginEnd();
    private final OffsetValue offset = new OffsetValue();

    public OriginStart getOriginStart()
    {
        return originStart;
    }

    public OriginEnd getOriginEnd()
    {
        return originEnd;
    }

    public OffsetValue getOffset()
    {
        return offset;
    }
}
