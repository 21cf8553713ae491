/*
 * Builds a header item whose content is a row holding its name in upper case beside a label made
 * from its text value, above a padding block styled by setStyle. The create factory runs
 * buildLayout before completeCreation, and buildLayout must come before any name change, since
 * onNameChanged writes to the label and row it makes.
 */
package unnamed;

import java.util.Objects;

public class BoldSmallerHeader extends AbstractLabeledItem implements Headered
{
    public static BoldSmallerHeader create()
    {
        final BoldSmallerHeader item = new BoldSmallerHeader();
        item.buildLayout();
        item.completeCreation();
        assert(Assert2.check(item.isValid()));
        return item;
    }

    protected BoldSmallerHeader()
    {
        super();
    }

    protected final void buildLayout()
    {
        super.initItem();
        initBase();

        headerLabel = TextSnapshot.createLabel();
        headerLabel.setFontName("Bold Smaller");
        headerLabel.setTextStyle((TextStyle) getTheme().getHeaderTextStyle());

        valueLabel = TextSnapshot.createForValue((TextSource) getTextValue());
        valueLabel.setTextStyle((TextStyle) getTheme().getValueTextStyle());
        padding = ParameterSnapshot6.createEmpty(20);
        padding.setAlignment(0.5f);

        row = ParameterSnapshot6.createLayout(7, new Component[]{headerLabel, valueLabel});
        row.setAlignment(0.5f);
        // Hidden at first because the name starts empty; updateName ignores an unchanged empty
        // name, so the row appears only once a non-empty name is set.
        row.setVisible(false);

        final ParameterSnapshot6 layout = ParameterSnapshot6.createLayout(20, new Component[]{row, padding});
        layout.setAlignment(0.5f);

        setContent(PanelFactory.wrap(layout));
    }

    public void setStyle(final HeaderStyle style) {
        // Does nothing when the style equals the current one; a null style only clears the
        // padding's style.
        if (!Objects.equals(this.style, style)) {
            this.style = style;
            padding.clearStyle();
            if (style != null) {
                style.applyTo(padding);
            }
        }
    }

    @Override
    protected void onNameChanged(String oldName)
    {
        super.onNameChanged(oldName);
        headerLabel.setText(name.toUpperCase());
        row.setVisible(!name.isEmpty());
    }

    private HeaderStyle style;
    private TextSnapshot headerLabel;
    private TextSnapshot valueLabel;
    private ParameterSnapshot6 padding;
    private ParameterSnapshot6 row;
}
