package unnamed;

/**
 * Node base below Component of the parameters whose descriptors are {@link ParameterSource2}s.
 */
public abstract class ParameterBase5 extends Component
{
    protected ParameterBase5()
    {
    }

    /**
     * The nearest node above this one that keeps a history (undo), or null when none does.
     */
    public HistoryContext historyContext()
    {
        // The walk starts at the parent, so the node itself is never returned even when it keeps a
        // history.
        for (com.drarovan.ramona.core.AbstractNode node = getParentNode(); node != null; node = node.getParentNode())
        {
            if (node instanceof HistoryContext)
            {
                return (HistoryContext) node;
            }
        }
        // Reached when the node has no parent or no ancestor keeps a history.
        return null;
    }

    /**
     * The node's owner: the nearest node above it that keeps a history.
     */
    public HistoryContext getOwner()
    {
        return historyContext();
    }

    /** The descriptor of the node's kind, as a parameter type. */
    public ParameterType9 getType()
    {
        return (ParameterType9) getParameterSource();
    }

    /** The descriptor of the node's kind, as a {@link ParameterSource2}. */
    public ParameterSource2 getDescriptorSource()
    {
        return (ParameterSource2) getParameterSource();
    }

    /** A deep copy of the node, as a container. */
    public com.drarovan.ramona.core.Container getContainer()
    {
        return copyNode();
    }

    /** A deep copy of the node, as a parameter. */
    public ParameterBase5 getParameterCopy()
    {
        return (ParameterBase5) copyNode();
    }

    /** A deep copy of the node. */
    public com.drarovan.ramona.core.AbstractNode getNode()
    {
        return copyNode();
    }

    /**
     * Puts the node under its owner (or takes it out when the owner is null); a view is told when it
     * is removed from its old owner and added to the new one.
     */
    protected void setOwner(final HistoryContext owner)
    {
        // The owner must be a node, because it becomes the parent below.
        assert Preconditions.check(owner == null || owner instanceof com.drarovan.ramona.core.AbstractNode);
        // onRemoved runs before the parent changes, while the old owner is still above the node.
        if (getParentNode() != null)
        {
            onRemoved();
        }
        setParent(null, (com.drarovan.ramona.core.AbstractNode) owner);
        // A null owner only detaches the node; onAdded runs only once a new owner is set.
        if (owner != null)
        {
            onAdded();
        }
    }

    /** Called once the node is under an owner. */
    protected void onAdded()
    {
        markDirty();
    }

    /** Called before the node leaves its owner. */
    protected void onRemoved()
    {
    }

    /** Ends the view's creation, once its set-up ran: it is prepared for layout, as {@link #initComponent()}. */
    protected void complete()
    {
        // A view that has been disposed must not be completed.
        assert Preconditions.check(!isDisposed());
        initComponent();
    }

    /** Whether the view paints itself through {@link #paint(com.drarovan.graphics.PaintEvent)}. */
    protected boolean isPaintable()
    {
        return false;
    }

    @Override
    protected void paint(final com.drarovan.graphics.Canvas canvas)
    {
        // Only a paintable view that draws on a GraphicsContext gets a PaintEvent; otherwise the
        // component paints as usual.
        if (isPaintable() && canvas instanceof com.drarovan.graphics.GraphicsContext graphics)
        {
            paint(new com.drarovan.graphics.PaintEvent(canvas, new com.drarovan.graphics.PaintSurface(graphics), getDeviceScale()));
        }
        else
        {
            super.paint(canvas);
        }
    }

    /** Paints the view in one paint pass; subclasses draw their content after calling this. */
    protected void paint(final com.drarovan.graphics.PaintEvent event)
    {
        // Overrides of this method should call it first, since it hands the event's canvas to the
        // component's own painting.
        super.paint(event.getCanvas());
    }

    /** Asks for the view to be painted again, as the component's {@link Component#markDirty()}. */
    public void redraw()
    {
        super.markDirty();
    }

    /** The owner changed: the view paints again. */
    public void onChange(final Change change)
    {
        markDirty();
    }

    public double getWidth()
    {
        return getBoundsWidth();
    }

    public double getHeight()
    {
        return getBoundsHeight();
    }

    protected com.drarovan.base.geom.Size getMinSize()
    {
        // These defaults call super. The overrides below route through them, so a call on this
        // would recurse forever.
        return super.getMinimumSize();
    }

    protected com.drarovan.base.geom.Size getPrefSize()
    {
        return super.getNaturalSize();
    }

    protected com.drarovan.base.geom.Size getMaxSize()
    {
        return super.getMaximumSize();
    }

    /** The largest size the view would like to take. */
    protected com.drarovan.base.geom.Size getPrefMaxSize()
    {
        return getMaxSize();
    }

    /**
     * Layout queries go through getMinSize, getPrefSize and getMaxSize, so subclasses change sizes
     * there.
     */
    @Override
    protected com.drarovan.base.geom.Size getMinimumSize()
    {
        return getMinSize();
    }

    @Override
    protected com.drarovan.base.geom.Size getNaturalSize()
    {
        return getPrefSize();
    }

    @Override
    protected com.drarovan.base.geom.Size getMaximumSize()
    {
        return getMaxSize();
    }

    public double getPadding(final com.drarovan.base.geom.Orientation orientation)
    {
        return orientation.isVertical() ? verticalPadding : horizontalPadding;
    }

    public void setPadding(final com.drarovan.base.geom.Orientation orientation, final double padding)
    {
        if (orientation.isVertical())
            verticalPadding = padding;
        else
            horizontalPadding = padding;
        // Padding changes the layout, so it asks for layout; insets and base only ask for a
        // repaint.
        requestLayout();
    }

    public double getInset(final com.drarovan.base.geom.Orientation orientation)
    {
        return orientation.isVertical() ? verticalInset : horizontalInset;
    }

    public void setInset(final com.drarovan.base.geom.Orientation orientation, final double inset)
    {
        if (orientation.isVertical())
            verticalInset = inset;
        else
            horizontalInset = inset;
        markDirty();
    }

    /** The level the view's content starts from. */
    public double getBase()
    {
        return base;
    }

    public void setBase(final double base)
    {
        this.base = base;
        markDirty();
    }

    /** Where the view's content starts across its width: after the horizontal padding and inset. */
    public double getStart()
    {
        // All paddings, insets and the base start at 0, so the content starts at 0 until they are
        // set.
        return horizontalPadding + horizontalInset;
    }

    /** Where the view's content ends across its width: before the horizontal padding and inset. */
    public double getEnd()
    {
        // Clamped to the start, so a view narrower than its padding and inset gives an empty span,
        // never a negative one. With width 10, padding 4 and inset 3, the start is 7 and the end
        // is max(7, 3) = 7.
        return Math.max(getStart(), getWidth() - horizontalPadding - horizontalInset);
    }

    /** What gives the colour the view paints in. */
    public ColorFactory getColorFactory()
    {
        return colorFactory;
    }

    public void setColorFactory(final ColorFactory colorFactory)
    {
        assert Preconditions.check(colorFactory != null);
        this.colorFactory = colorFactory;
        markDirty();
    }

    private double horizontalPadding;

    private double verticalPadding;

    private double horizontalInset;

    private double verticalInset;

    private double base;

    /**
     * Starts at the default; the setter asserts that any new factory is not null.
     */
    private ColorFactory colorFactory = ColorFactory.DEFAULT;
}
