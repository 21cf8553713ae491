package unnamed;

import com.drarovan.ramona.core.CopyableObject;
import com.drarovan.ramona.core.ObjectBase;

/**
 * A text with source, target and mode: the concrete class of {@link AbstractTextParameter},
 * created by {@link Kind}.
 */
public class TextSnapshot extends AbstractTextParameter implements CopyableObject, NamedObject, ObjectBase
{
    public TextSnapshot()
    {
    }

    // As a label: a text drawn in a font and text style

    public static TextSnapshot createLabel()
    {
        return new TextSnapshot();
    }

    /** A label showing the given text. */
    public static TextSnapshot create(final String text)
    {
        final TextSnapshot label = createLabel();
        label.setText(text);
        return label;
    }

    /**
     * A label showing the value of a text property; it follows the property while the property's
     * owner is a labeled item.
     */
    public static TextSnapshot createForValue(final TextSource source)
    {
        assert Preconditions.check(source != null);
        final TextSnapshot label = createLabel();
        // The source is kept even when its owner is not a labeled item; then no text is set and
        // the label does not follow it.
        label.source = source;
        if (source.getOwner() instanceof AbstractLabeledItem)
        {
            final AbstractLabeledItem owner = (AbstractLabeledItem) source.getOwner();
            // The current text is copied first, so the label is right before the first change
            // arrives.
            label.setText(owner.getText());
            // The listener keeps the label in step, taking each change event's new value as the
            // text.
            owner.addTextListener(event -> label.setText((String) ((Event) event).getNewValue()));
        }
        return label;
    }

    public TextSource getValueSource()
    {
        return source;
    }

    public String getFontName()
    {
        return fontName;
    }

    public void setFontName(final String fontName)
    {
        assert Preconditions.check(fontName != null);
        this.fontName = fontName;
        // A font change can alter the text's size, so it asks for a new layout rather than only a
        // repaint.
        requestLayout();
    }

    public TextStyle getTextStyle()
    {
        return textStyle;
    }

    public void setTextStyle(final TextStyle textStyle)
    {
        this.textStyle = textStyle;
        markDirty();
    }

    public float getFontSize()
    {
        return fontSize;
    }

    /** The size the text is drawn at; 0 draws it at the size of its text style. */
    public void setFontSize(final float fontSize)
    {
        assert Preconditions.check(fontSize >= 0.0F);
        this.fontSize = fontSize;
        markDirty();
    }

    private TextSource source;
    private String fontName = "Regular";
    private TextStyle textStyle;
    /**
     * 0 until set, so new labels use their text style's size.
     */
    private float fontSize;
}
