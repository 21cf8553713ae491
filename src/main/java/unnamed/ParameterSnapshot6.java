package unnamed;

/**
 * The grouped parameter node (active, enabled, bypassed, locked, gain, resolution, value, target) that the program creates and copies.
 */
public class ParameterSnapshot6 extends ObservableParameter6 implements PortBase
{
    /**
     * The static factories call initComponent after this; they are the way to get a working panel.
     */
    public ParameterSnapshot6()
    {
    }

    // As a panel: a box of components, laid out in a row (mode 0) or a column (any other mode)

    public static ParameterSnapshot6 create()
    {
        return create(0);
    }

    public static ParameterSnapshot6 create(final int mode)
    {
        final ParameterSnapshot6 panel = new ParameterSnapshot6();
        // initComponent runs before setMode, whose requestLayout acts on the component.
        panel.initComponent();
        // Mode 0 lays the children out in a row; any other mode lays them out in a column.
        panel.setMode(mode);
        return panel;
    }

    /** A column. */
    public static ParameterSnapshot6 createDefault()
    {
        return create(1);
    }

    public static ParameterSnapshot6 of(final int mode, final Component[] children)
    {
        final ParameterSnapshot6 panel = create(mode);
        for (final Component child : children)
        {
            // addChild asserts each child is non-null and not the panel itself.
            panel.addChild(child);
        }
        return panel;
    }

    /** The same panel as of(mode, children). */
    public static ParameterSnapshot6 create(final int mode, final Component[] children)
    {
        return of(mode, children);
    }

    /** An empty panel that pads by the given size. */
    public static ParameterSnapshot6 createEmpty(final int size)
    {
        assert Preconditions.check(size >= 0);
        final ParameterSnapshot6 panel = create(0);
        // The field is set directly, so no layout is requested.
        panel.paddingSize = size;
        return panel;
    }

    /** A row of the given components with the given spacing between them. */
    public static ParameterSnapshot6 createLayout(final int spacing, final Component[] children)
    {
        final ParameterSnapshot6 panel = of(0, children);
        // Spacing is set after the children are in, and setSpacing requests the layout that places
        // them.
        panel.setSpacing(spacing);
        return panel;
    }

    /** A column of the given components with the given spacing between them. */
    public static ParameterSnapshot6 stack(final int spacing, final Component... children)
    {
        final ParameterSnapshot6 panel = of(1, children);
        panel.setSpacing(spacing);
        return panel;
    }

    public int getPaddingSize()
    {
        return paddingSize;
    }

    /** Where the components sit across the panel: 0 at the start, 0.5 centred, 1 at the end. */
    public float getAlignment()
    {
        return alignment;
    }

    public void setAlignment(final float alignment)
    {
        // 0 puts the components at the start, 0.5 centres them and 1 puts them at the end.
        assert Preconditions.check(alignment >= 0 && alignment <= 1);
        this.alignment = alignment;
        requestLayout();
    }

    public void setAlignment(final com.drarovan.base.geom.Alignment alignment)
    {
        setAlignment(alignment.getFraction());
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(final boolean visible)
    {
        // Only an actual change requests a layout.
        if (this.visible != visible)
        {
            this.visible = visible;
            requestLayout();
        }
    }

    public Color getBackground()
    {
        return background;
    }

    public void setBackground(final Color background)
    {
        this.background = background;
        // A background change marks the panel dirty for repainting instead of requesting a layout.
        markDirty();
    }

    /** Drops the style applied to the panel. */
    public void clearStyle()
    {
        setBackground(null);
    }

    public int getMode()
    {
        return mode;
    }

    public void setMode(final int mode)
    {
        // Any non-negative mode is allowed; only 0 gives a row.
        assert Preconditions.check(mode >= 0);
        this.mode = mode;
        requestLayout();
    }

    public long getKey()
    {
        return key;
    }

    public void setKey(final long key)
    {
        // No layout is requested, since setBounds and getNaturalSize never read the key.
        this.key = key;
    }

    public void setScale(final float scale)
    {
        setDeviceScale(scale);
    }

    public int getSpacing()
    {
        return spacing;
    }

    public void setSpacing(final int spacing)
    {
        assert Preconditions.check(spacing >= 0);
        this.spacing = spacing;
        requestLayout();
    }

    /** Sets the spacing from a measure in fractions of a pixel, rounded to whole pixels. */
    public void setSpacing(final float spacing)
    {
        // Math.round rounds halves up: 2.5 gives 3 and 2.4 gives 2. A negative result fails the
        // assertion in setSpacing(int).
        setSpacing(Math.round(spacing));
    }

    /** Adds a component after the others; it is owned by the panel. */
    public void addChild(final Component child)
    {
        // The panel cannot hold itself.
        assert Preconditions.check(child != null && child != this);
        components.add(child);
        adopt(child);
        requestLayout();
    }

    public void add(final Component child)
    {
        addChild(child);
    }

    /** Puts a component at the index, before the one there; it is owned by the panel. */
    public void insert(final Component child, final int index)
    {
        // An index equal to the size appends the child at the end.
        assert Preconditions.check(child != null && child != this && index >= 0 && index <= components.size());
        components.add(index, child);
        adopt(child);
        requestLayout();
    }

    /** Takes the component at the index out of the panel. */
    public void removeAt(final int index)
    {
        assert Preconditions.check(index >= 0 && index < components.size());
        // The removed component is disowned so the panel no longer owns it.
        disown(components.remove(index));
        requestLayout();
    }

    public void removeAll()
    {
        // Each child is disowned before the clear, while the list still holds them all.
        for (final Component child : components)
        {
            disown(child);
        }
        components.clear();
        requestLayout();
    }

    public java.util.List<Component> getComponents()
    {
        return java.util.Collections.unmodifiableList(components);
    }

    /** Lays the components out one after another along the row or column, with the spacing between them (see layOutLine). */
    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        // mode == 0 selects a row for layOutLine; any other mode selects a column.
        layOutLine(components, mode == 0, width, height, spacing);
    }

    /** The components one after another along the row or column, with the spacing between them. */
    @Override
    protected com.drarovan.base.geom.Size getNaturalSize()
    {
        // The natural size uses the same row or column choice and spacing as setBounds, so the two
        // agree.
        return lineSize(components, mode == 0, spacing);
    }

    private final java.util.List<Component> components = new java.util.ArrayList<>();
    private int mode;
    private long key;
    private int spacing;
    private int paddingSize;
    private float alignment;
    private boolean visible = true;
    private Color background;

    @Override
    public java.util.List<Component> getChildComponents()
    {
        // The same read-only view of the live list as getComponents.
        return getComponents();
    }

    /** Removes every component. */
    public void clear()
    {
        // Disowns every child, the same as removeAll.
        removeAll();
    }

    /** A column whose components are spaced by the given spacing. */
    public static ParameterSnapshot6 withSpacing(final int spacing)
    {
        final ParameterSnapshot6 panel = create(1);
        panel.setSpacing(spacing);
        return panel;
    }

    /** An empty column. */
    public static ParameterSnapshot6 vertical()
    {
        return create(1);
    }

    /** An empty row. */
    public static ParameterSnapshot6 horizontal()
    {
        return create(0);
    }

    /** The room around the components, the same on every side. */
    public void setPadding(final int padding)
    {
        // This is the same field that createEmpty sets and getPaddingSize reads.
        this.paddingSize = padding;
        requestLayout();
    }

    public boolean isScrollable()
    {
        return scrollable;
    }

    /** Whether the components may take more room than the panel has, and scroll. */
    public void setScrollable(final boolean scrollable)
    {
        this.scrollable = scrollable;
    }

    /** The directions the panel grows in: bit 0 across, bit 1 along its row or column. */
    public long getGrowFlags()
    {
        return growFlags;
    }

    public void setGrowFlags(final long growFlags)
    {
        this.growFlags = growFlags;
    }

    /** Where the components sit across the panel: the alignment. */
    public void setCrossAlignment(final float alignment)
    {
        // Another name for setAlignment, with the same 0 to 1 range.
        setAlignment(alignment);
    }

    public void setLayout(final SizePolicy policy)
    {
        setSizePolicy(policy);
    }

    /** The text shown when the pointer rests on the panel, a String. */
    public com.drarovan.ramona.core.Property tooltip()
    {
        if (tooltip == null)
        {
            // Created on first use with no value; every later call returns that same property.
            tooltip = new com.drarovan.ramona.core.ValueProperty(this, null);
        }
        return tooltip;
    }

    private boolean scrollable;
    private long growFlags;
    private com.drarovan.ramona.core.Property tooltip;

    /** Adds the header of a lane below the others. */
    public void addLane(final LaneHeaderBuilder lane)
    {
        // Lanes go through add, so they are adopted and laid out like any other child.
        add(lane);
    }
}
