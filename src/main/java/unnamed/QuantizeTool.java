package unnamed;

/**
 * The tool that quantizes events to the grid.
 */
public class QuantizeTool extends EditorTool
{
    /**
     * One shared tool; getInstance always returns it.
     */
    private static final QuantizeTool INSTANCE = new QuantizeTool();

    public static QuantizeTool getInstance()
    {
        return INSTANCE;
    }

    protected QuantizeTool()
    {
        super("quantize");
    }
}
