package unnamed;

import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.ValueProperty;

/**
 * A cell that shows a text in a style, aligned, wrapped and filling its width as set.
 */
public class CellBuilder extends Component
{
    public static CellStyle createStyle(final TextStyle textStyle, final boolean bold)
    {
        return new CellStyle(textStyle, bold);
    }

    public static CellBuilder create(final String text, final CellStyle style)
    {
        // The constructor is protected and sets nothing; cells come from create, which gives them
        // a style and a text property.
        final CellBuilder cell = new CellBuilder();
        cell.initComponent();
        cell.style = style;
        cell.text = new ValueProperty(cell, text);
        // Any text change may change the size the cell needs, so it asks for a new layout.
        cell.text.addListener(event -> cell.requestLayout());
        return cell;
    }

    protected CellBuilder()
    {
    }

    public CellStyle getStyle()
    {
        return style;
    }

    /** The text shown, to be read, set or bound. */
    public Property getTextProperty()
    {
        return text;
    }

    public boolean isWrapText()
    {
        return wrapText;
    }

    public void setWrapText(final boolean wrapText)
    {
        this.wrapText = wrapText;
        requestLayout();
    }

    public float getTextAlignX()
    {
        return textAlignX;
    }

    /** Where the text sits across the cell, from 0 (left) to 1 (right). */
    public void setTextAlignX(final float textAlignX)
    {
        this.textAlignX = textAlignX;
        // Alignment only marks the cell dirty rather than asking for layout; the value is not
        // clamped, and 0.5 centres the text.
        markDirty();
    }

    public float getTextAlignY()
    {
        return textAlignY;
    }

    /** Where the text sits down the cell, from 0 (top) to 1 (bottom). */
    public void setTextAlignY(final float textAlignY)
    {
        this.textAlignY = textAlignY;
        markDirty();
    }

    public boolean isFillWidth()
    {
        return fillWidth;
    }

    public void setFillWidth(final boolean fillWidth)
    {
        this.fillWidth = fillWidth;
        requestLayout();
    }

    private CellStyle style;
    private ValueProperty text;
    private boolean wrapText;
    /**
     * Both alignments start at 0, so text sits at the top left.
     */
    private float textAlignX;
    private float textAlignY;
    private boolean fillWidth;
}
