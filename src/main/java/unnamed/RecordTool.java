package unnamed;

/**
 * Recording into the timeline.
 */
public class RecordTool extends Feature
{
    /**
     * The single shared instance, under the key "record"; getInstance always returns this one.
     */
    private static final RecordTool INSTANCE = new RecordTool();

    public static RecordTool getInstance()
    {
        return INSTANCE;
    }

    protected RecordTool()
    {
        super("record");
    }
}
