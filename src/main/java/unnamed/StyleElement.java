package unnamed;

/**
 * A style of the tree views: the colours, sizes and flags that a tree is drawn with, under the
 * names the theme sets them by. Its nodes are of the class the tree style descriptor creates.
 */
public abstract class StyleElement extends StyleNode implements ReferenceHolder
{
    /** A new tree style of the given name, with the defaults of its descriptor. */
    public static StyleElement createElement(final String name, final ButtonDefinition context)
    {
        // The context is checked only while assertions are on; nothing else here reads it.
        assert Preconditions.check(context != null);
        // The node comes from the tree style descriptor's single instance, so it starts with that
        // descriptor's defaults.
        final StyleElement element = TreeStyle.INSTANCE.createNode();
        // setName rejects a null name, so a null here fails only when assertions are on.
        element.setName(name);
        return element;
    }

    protected StyleElement()
    {
    }

    public abstract void setExpandButtonVisible(boolean visible);

    /** Whether rows can be selected; rows that cannot show no cursor. */
    public abstract void setSelectable(boolean selectable);

    /**
     * Applied to every row alike.
     */
    public abstract void setRowHeight(int rowHeight);

    /** The left and right margin. */
    public abstract void setMargin(int margin);

    public abstract void setBackground(TargetRef color);

    public abstract void setSelectedBackground(TargetRef color);

    public abstract void setStandbySelectedBackground(TargetRef color);

    public abstract void setTextColor(TargetRef color);

    public abstract void setSelectedTextColor(TargetRef color);

    /**
     * The frame drawn around the cursor row; rows that are not selectable show no cursor.
     */
    public abstract void setCursorFrame(TargetRef color);

    public abstract void setDropIndicatorColor(TargetRef color);

    /** The colour of the separators and the group labels between the rows. */
    public abstract void setLabelColor(TargetRef color);
}
