package unnamed;

/**
 * A node that can be copied as a component of the model.
 */
public abstract class Component extends CopyView
{
    protected Component()
    {
    }

    /** Makes an action or a menu known to the component, as one of its components. */
    public void add(final Object entry)
    {
        addComponent(entry);
    }

    public Component copyComponent()
    {
        return (Component) copyNode();
    }

    public Component getComponent()
    {
        return copyComponent();
    }

    public Component copyAsComponent()
    {
        return copyComponent();
    }

    /** True for a node whose expressions are evaluated in a scope of its own. */
    public boolean isEvalRoot()
    {
        return false;
    }

    /** A new scope for the node's expressions, filled by populateEvalScope. */
    protected com.drarovan.ramona.expression.eval.EvalScope createEvalScope()
    {
        final com.drarovan.ramona.expression.eval.EvalScope scope = new com.drarovan.ramona.expression.eval.EvalScope();
        populateEvalScope(scope);
        return scope;
    }

    /** Drops what the node keeps of its scope; subclasses drop their cached scope after this. */
    protected void clearEvalScope()
    {
    }

    protected void resetEvalScope()
    {
        clearEvalScope();
    }

    /** A new scope for the node's expressions, filled by fillScope. */
    protected com.drarovan.ramona.expression.eval.EvaluationScope createScope()
    {
        final com.drarovan.ramona.expression.eval.EvaluationScope scope = new com.drarovan.ramona.expression.eval.EvaluationScope();
        fillScope(scope);
        return scope;
    }

    /** The same as clearEvalScope. */
    protected void clearScope()
    {
        clearEvalScope();
    }

    /** The same as populateEvalScope. */
    protected void fillScope(final com.drarovan.ramona.expression.eval.EvaluationScope scope)
    {
        populateEvalScope(scope);
    }

    /** Whether expressions can be evaluated against this node now. */
    public boolean canEvaluate()
    {
        return isAccessAllowed();
    }

    /** Puts the names that the node's expressions reach into the scope; subclasses add theirs. */
    protected void populateEvalScope(final com.drarovan.ramona.expression.eval.EvalScope scope)
    {
        scope.put("this", this);
    }

    /**
     * A new evaluation context that populateEvaluator has filled with this item's variables.
     */
    protected com.drarovan.ramona.expression.eval.EvaluationContext createEvaluationContext()
    {
        com.drarovan.ramona.expression.eval.EvaluationContext context = new com.drarovan.ramona.expression.eval.EvaluationContext();
        populateEvaluator(context);
        return context;
    }

    protected void populateEvaluator(com.drarovan.ramona.expression.eval.EvaluationContext context)
    {
    }

    /**
     * Called when the variables of this item change; subclasses drop a cached context here.
     */
    protected void resetEvaluator()
    {
    }

    /** Whether expressions can be evaluated against this item; the items that have variables say so. */
    public boolean supportsEvalContext()
    {
        return false;
    }

    public boolean hasEvalContext()
    {
        return supportsEvalContext();
    }

    /** The context to evaluate expressions against; items that keep one override this to cache it. */
    public com.drarovan.ramona.expression.eval.EvalContext getEvalContext()
    {
        // A plain assert, so with assertions disabled a context is made even where none is
        // supported.
        assert supportsEvalContext();
        return createEvalContext();
    }

    /** A new evaluation context that populateEvalContext has filled with this item's variables. */
    protected com.drarovan.ramona.expression.eval.EvalContext createEvalContext()
    {
        final com.drarovan.ramona.expression.eval.EvalContext context = new com.drarovan.ramona.expression.eval.EvalContext();
        populateEvalContext(context);
        return context;
    }

    protected void populateEvalContext(final com.drarovan.ramona.expression.eval.EvalContext context)
    {
        populateEvaluator(context);
    }

    /** Drops the cached evaluation context. */
    protected void clearEvalContext()
    {
        resetEvaluator();
    }

    /** Whether expressions can be evaluated against this node, as supportsEvalContext. */
    public boolean isExpressionEnabled()
    {
        return supportsEvalContext();
    }

    /** Takes the binding that was bound to this node into its owned children. */
    protected void attachBinding(final Binding binding)
    {
        // The cast throws ClassCastException for a binding that is not an AbstractNode.
        adopt((com.drarovan.ramona.core.AbstractNode) binding);
    }

    /**
     * The descriptor of the node's kind, as a Context2.
     */
    public Context2 getContext()
    {
        // getContext, getComponentContext and getComponentType all cast the same source, so a
        // source not of the asked type throws ClassCastException.
        return (Context2) getParameterSource();
    }

    /**
     * The descriptor of the node's kind, as a component type.
     */
    public ComponentType getComponentType()
    {
        return (ComponentType) getParameterSource();
    }


    private TimeSource padding = TimeSources.create();

    private TimeSource margin = TimeSources.create();

    private long boundsWidth;

    private long boundsHeight;

    private double deviceScale = 1.0;

    private boolean dirty;

    private boolean layoutRequested;


    /**
     * Prepares the component for layout: it starts dirty and asks for a first layout pass.
     */
    protected void initComponent()
    {
        // A new component is laid out and painted on its first pass even if nothing has been set
        // on it.
        this.dirty = true;
        this.layoutRequested = true;
    }


    /** The component joins its document's tree: it is laid out and painted anew there. */
    public void attachToDocument()
    {
        requestLayout();
        markDirty();
    }

    /** The component paints with the style from now on: it is painted again. */
    protected void applyStyle(final com.drarovan.ramona.core.AbstractNode style)
    {
        markDirty();
    }

    /** The context to evaluate the component's expressions against; components that keep one cache it. */
    public com.drarovan.ramona.expression.eval.ExpressionContext getExpressionContext()
    {
        return createExpressionContext();
    }

    /** A new expression context that populateExpressionContext has filled with the component's variables. */
    protected com.drarovan.ramona.expression.eval.ExpressionContext createExpressionContext()
    {
        final com.drarovan.ramona.expression.eval.ExpressionContext context = new com.drarovan.ramona.expression.eval.ExpressionContext();
        populateExpressionContext(context);
        return context;
    }

    /** Sets the component's variables in the context; the base component has none. */
    protected void populateExpressionContext(final com.drarovan.ramona.expression.eval.ExpressionContext context)
    {
    }

    /** Drops the cached expression scope, as clearEvalScope. */
    protected void clearExpressionContext()
    {
        clearEvalScope();
    }

    /**
     * Asks for the component to be painted again.
     */
    public void markDirty()
    {
        this.dirty = true;
    }


    public boolean isDirty()
    {
        return this.dirty;
    }


    public void requestLayout()
    {
        this.layoutRequested = true;
    }


    public boolean isLayoutRequested()
    {
        return this.layoutRequested;
    }


    /**
     * Gives the component its bounds; a changed size needs a repaint. Ends a requested layout pass.
     */
    public void setBounds(final long width, final long height)
    {
        // Only a changed size marks the component dirty, but the layout request ends either way,
        // so giving the same bounds still counts as being laid out.
        if (width != this.boundsWidth || height != this.boundsHeight)
        {
            this.boundsWidth = width;
            this.boundsHeight = height;
            markDirty();
        }
        this.layoutRequested = false;
    }


    /**
     * The component's bounds as a new rectangle at the origin.
     */
    public com.drarovan.base.geom.Rect getRect()
    {
        return new com.drarovan.base.geom.Rect(0, 0, this.boundsWidth, this.boundsHeight);
    }


    public long getBoundsWidth()
    {
        return this.boundsWidth;
    }


    /** The component's extent along the orientation: its width when horizontal, else its height. */
    public long sizeIn(final com.drarovan.base.geom.Orientation orientation)
    {
        return orientation.isHorizontal() ? this.boundsWidth : this.boundsHeight;
    }


    /** Where the component's text gets its fonts; set by whoever shows the component. */
    public FontProvider getFontProvider()
    {
        return fontProvider;
    }

    public void setFontProvider(final FontProvider fontProvider)
    {
        this.fontProvider = fontProvider;
    }

    private FontProvider fontProvider;

    public long getBoundsHeight()
    {
        return this.boundsHeight;
    }


    public double getDeviceScale()
    {
        return this.deviceScale;
    }


    public void setDeviceScale(final double deviceScale)
    {
        if (deviceScale != this.deviceScale)
        {
            this.deviceScale = deviceScale;
            markDirty();
        }
    }


    protected com.drarovan.base.geom.Size getMinimumSize()
    {
        return new com.drarovan.base.geom.Size();
    }


    /** What the component holds: at least its minimum size, and as much as the largest of its shown components. */
    protected com.drarovan.base.geom.Size getNaturalSize()
    {
        final com.drarovan.base.geom.Size minimum = getMinimumSize();
        long width = minimum.getWidth();
        long height = minimum.getHeight();
        // Children are stacked rather than added up, so the largest wins. For example, children
        // asking 40 and 60 wide give a natural width of 60.
        for (final Component child : getChildComponents())
        {
            if (isShown(child))
            {
                width = Math.max(width, child.getAskedSize(true));
                height = Math.max(height, child.getAskedSize(false));
            }
        }
        return new com.drarovan.base.geom.Size(width, height);
    }


    protected com.drarovan.base.geom.Size getMaximumSize()
    {
        return com.drarovan.base.geom.Size.unbounded();
    }


    /**
     * Paints the component into its bounds; subclasses draw their content after calling this.
     */
    protected void paint(final com.drarovan.graphics.Canvas canvas)
    {
        this.dirty = false;
    }


    protected boolean isOpaque()
    {
        return false;
    }


    /**
     * Lays the component out in the size: its own setBounds arranges the children it lays out, and a child that it leaves
     * waiting for layout fills the component's area, as in a stack. Each shown child is laid out again in the room it got, so a
     * new size reaches every shown component. Hidden children are left as they are.
     */
    public void layoutAll(final long width, final long height)
    {
        // The flags are raised before setBounds, so a child that this component's setBounds places
        // clears its own flag there. A child still flagged afterwards was not placed and gets the
        // whole width and height.
        for (final Component child : getChildComponents())
        {
            child.requestLayout();
        }
        setBounds(width, height);
        for (final Component child : getChildComponents())
        {
            if (isShown(child))
            {
                // A placed child keeps its bounds and lays out its own children within them.
                // Hidden children keep their flag set and are not descended into.
                child.layoutAll(child.isLayoutRequested() ? width : child.getBoundsWidth(),
                    child.isLayoutRequested() ? height : child.getBoundsHeight());
            }
        }
    }


    /**
     * Paints the component and then the shown components it holds, as the window does on each repaint, each child at the
     * location its parent's layout gave it (the origin unless placed).
     */
    public void paintAll(final com.drarovan.graphics.Canvas canvas)
    {
        // The parent paints first, so its children paint over it. paint runs on every call,
        // whether or not the component is dirty.
        paint(canvas);
        for (final Component child : getChildComponents())
        {
            if (isShown(child))
            {
                // Saves and translates only for a placed child, and every save is matched by the
                // restore below, so each sibling starts from the parent's origin.
                final boolean placed = child.locationX != 0 || child.locationY != 0;
                if (placed)
                {
                    canvas.save();
                    canvas.translate(child.locationX, child.locationY);
                }
                child.paintAll(canvas);
                if (placed)
                {
                    canvas.restore();
                }
            }
        }
    }

    /** Places the component in its parent: its top left corner, in the parent's coordinates, as the parent lays it out. */
    public void setLocation(final long x, final long y)
    {
        this.locationX = x;
        this.locationY = y;
    }

    public long getLocationX()
    {
        return this.locationX;
    }

    public long getLocationY()
    {
        return this.locationY;
    }

    private long locationX;

    private long locationY;


    public TimeSource getPadding()
    {
        return this.padding;
    }


    public void setPadding(final TimeSource padding)
    {
        this.padding = padding;
        requestLayout();
    }


    public TimeSource getMargin()
    {
        return this.margin;
    }


    public void setMargin(final TimeSource margin)
    {
        this.margin = margin;
        requestLayout();
    }

    /** The width the component takes, in layout units. */
    public void setOffset(final TimeSource offset)
    {
        this.offset = offset;
        requestLayout();
    }

    /** The height the component takes, in layout units. */
    public void setSpacing(final TimeSource spacing)
    {
        this.spacing = spacing;
        requestLayout();
    }

    private TimeSource offset;

    private TimeSource spacing;

    /**
     * The descriptor of the node's kind, as the context of a component.
     */
    public Context2 getComponentContext()
    {
        return (Context2) getParameterSource();
    }

    /** Whether the component takes input: a Boolean, true until set otherwise or bound. */
    public com.drarovan.ramona.core.PropertyRef enabledProperty()
    {
        // Made on first use, and each change asks for a repaint. Anything but Boolean.FALSE, null
        // included, counts as enabled.
        if (this.enabled == null)
        {
            this.enabled = new com.drarovan.ramona.core.BoolParameterValue(this, "enabled", true);
            this.enabled.addListener(event -> markDirty());
        }
        return this.enabled;
    }

    public boolean isEnabled()
    {
        return !Boolean.FALSE.equals(enabledProperty().getValue());
    }

    /** How the component takes the room its layout offers. */
    public SizePolicy getSizePolicy()
    {
        return this.sizePolicy;
    }

    /**
     * Whether the component takes the room left in its row or column: its size policy says so, or a shown component it holds
     * does.
     */
    protected boolean isExpanding()
    {
        // Recursive: a shown descendant that expands at any depth makes every container above it
        // expanding too.
        if (this.sizePolicy.isExpanding())
        {
            return true;
        }
        for (final Component child : getChildComponents())
        {
            if (isShown(child) && child.isExpanding())
            {
                return true;
            }
        }
        return false;
    }

    /** The share of the room left that the component takes beside other expanding components; 1 unless it sets a weight. */
    protected float getLayoutWeight()
    {
        return 1;
    }

    /**
     * The size the component asks its layout for, across (horizontal) or down: its preferred size where it sets one, else the
     * width (offset) or height (spacing) that it is given in layout units, at its device scale, else its natural size, what it
     * holds.
     */
    protected long getAskedSize(final boolean horizontal)
    {
        // A preferred size above zero wins over offset, spacing and natural size. Zero or less
        // counts as unset here.
        final long preferred = horizontal ? getPreferredWidth() : getPreferredHeight();
        if (preferred > 0)
        {
            return preferred;
        }
        final TimeSource length = horizontal ? offset : spacing;
        if (length != null)
        {
            // Layout units are scaled to pixels and rounded. For example, 10 units at scale 1.5
            // give 15.
            return length.resolveValue(units -> Math.round(units * getDeviceScale()));
        }
        final com.drarovan.base.geom.Size natural = getNaturalSize();
        return horizontal ? natural.getWidth() : natural.getHeight();
    }

    /**
     * Lays the components out one after another in a row (horizontal) or a column in the width and height, the spacing between
     * them: a hidden component gets no room; each other gets all the room across (one that holds no shown component and asks for
     * less, what it asks for) and along the line what it asks for (getAskedSize), in order while there is room. The room left
     * goes to the expanding components that set no preferred size there, shared by their weights; where none is expanding, to
     * those of them that hold shown components or ask for no room.
     */
    protected static void layOutLine(final java.util.List<Component> components, final boolean horizontal, final long width,
        final long height, final long spacing)
    {
        layOutLine(components, horizontal, width, height, spacing, Component::isExpanding);
    }

    /** Lays the components out as layOutLine does, where those that the test passes are the expanding ones. */
    protected static void layOutLine(final java.util.List<Component> components, final boolean horizontal, final long width,
        final long height, final long spacing, final java.util.function.Predicate<Component> expands)
    {
        // Hidden children get zero bounds and take no part in the sums below, and their location
        // is left as it was.
        final java.util.List<Component> shown = new java.util.ArrayList<>();
        for (final Component child : components)
        {
            if (isShown(child))
            {
                shown.add(child);
            }
            else
            {
                child.setBounds(0, 0);
            }
        }
        final long room = horizontal ? width : height;
        final long[] sizes = new long[shown.size()];
        // Spacing falls only between shown children, so there is none for zero or one child. left
        // goes negative when the asked sizes exceed the room, and nothing grows then.
        long left = room - spacing * Math.max(0, shown.size() - 1);
        boolean expanding = false;
        for (int i = 0; i < sizes.length; i++)
        {
            sizes[i] = shown.get(i).getAskedSize(horizontal);
            left -= sizes[i];
            // expanding becomes true once any shown child both may grow along the line and passes
            // the test. It decides which rule grows applies.
            expanding |= growsIn(shown.get(i), horizontal) && expands.test(shown.get(i));
        }
        float weights = 0;
        for (int i = 0; i < sizes.length; i++)
        {
            weights += grows(shown.get(i), horizontal, sizes[i], expanding, expands) ? shown.get(i).getLayoutWeight() : 0;
        }
        // Example, horizontal, width 100, spacing 10, three leaves asking 20, 30 and 0, none
        // expanding: left is 100 - 2*10 - 20 - 30 - 0 = 30, and only the last child grows. This
        // gives sizes 20, 30 and 30 at positions 0, 30 and 70.
        long at = 0;
        for (int i = 0; i < sizes.length; i++)
        {
            final Component child = shown.get(i);
            // Each growing child takes left times its weight over the sum of weights, truncated.
            // For example, 10 left over three growers of weight 1 gives 3 each, and 1 stays
            // unused.
            final long grown = left > 0 && weights > 0 && grows(child, horizontal, sizes[i], expanding, expands)
                ? (long) (left * child.getLayoutWeight() / weights) : 0;
            // Clamped to the room still free, so once the line is full, later children get size 0
            // and never a negative size.
            final long size = Math.max(0, Math.min(sizes[i] + grown, room - at));
            // A leaf that is not expanding and asks for a size across is held to that size, capped
            // at the room. Every other child fills across.
            final long across = !holdsShown(child) && !expands.test(child) && child.getAskedSize(!horizontal) > 0
                ? Math.min(horizontal ? height : width, child.getAskedSize(!horizontal)) : horizontal ? height : width;
            child.setBounds(horizontal ? size : across, horizontal ? across : size);
            child.setLocation(horizontal ? at : 0, horizontal ? 0 : at);
            at += size + spacing;
        }
    }

    /**
     * What a row (horizontal) or column of the components asks for: the sizes of the shown ones one after another, the spacing
     * between them.
     */
    protected static com.drarovan.base.geom.Size lineSize(final java.util.List<Component> components, final boolean horizontal,
        final long spacing)
    {
        long along = 0;
        long across = 0;
        int count = 0;
        for (final Component child : components)
        {
            if (isShown(child))
            {
                along += child.getAskedSize(horizontal);
                across = Math.max(across, child.getAskedSize(!horizontal));
                count++;
            }
        }
        // Sizes are summed along the line and the largest is taken across. For example, asks of 20
        // and 30 with spacing 10 give 60 along.
        along += spacing * Math.max(0, count - 1);
        return horizontal ? new com.drarovan.base.geom.Size(along, across) : new com.drarovan.base.geom.Size(across, along);
    }

    /**
     * Whether the component takes a share of the room left along the line: it sets no preferred size there, and it is expanding,
     * or, where none is, it holds shown components or asks for no room.
     */
    private static boolean grows(final Component child, final boolean horizontal, final long asked, final boolean expanding,
        final java.util.function.Predicate<Component> expands)
    {
        // When some child expands, only expanding children grow. Otherwise, children holding shown
        // components and children asking for no room take the room that is left.
        return growsIn(child, horizontal) && (expanding ? expands.test(child) : holdsShown(child) || asked == 0);
    }

    /** Whether the component may take more than it asks for along the line: it sets no preferred size there. */
    private static boolean growsIn(final Component child, final boolean horizontal)
    {
        // A preferred size of zero or less counts as unset.
        return (horizontal ? child.getPreferredWidth() : child.getPreferredHeight()) <= 0;
    }

    /** Whether the component holds a shown component. */
    private static boolean holdsShown(final Component component)
    {
        for (final Component child : component.getChildComponents())
        {
            if (isShown(child))
            {
                return true;
            }
        }
        return false;
    }

    /** Whether the component is shown: its shown property is not false. */
    protected static boolean isShown(final Component component)
    {
        // Reads through shownProperty, so the property is created on the first check. Anything but
        // Boolean.FALSE, null included, counts as shown.
        return !Boolean.FALSE.equals(component.shownProperty().getValue());
    }

    public void setSizePolicy(final SizePolicy sizePolicy)
    {
        assert Preconditions.check(sizePolicy != null);
        this.sizePolicy = sizePolicy;
        requestLayout();
    }

    /** Whether a binding feeds the property of this component. */
    public boolean isBound(final com.drarovan.ramona.core.Property property)
    {
        return property.isBound();
    }

    /** Ends the binding that feeds the property of this component. */
    public void unbind(final com.drarovan.ramona.core.Property property)
    {
        property.unbind();
    }

    /** Ends the binding that feeds the property; with clearValue the property is emptied too. */
    public void clearBinding(final com.drarovan.ramona.core.Property property, final boolean clearValue)
    {
        // Unbinds first, so the null is set while no binding feeds the property.
        property.unbind();
        if (clearValue)
        {
            property.setValue(null);
        }
    }

    /** The components this one holds and lays out; none unless the component is a container. */
    public java.util.List<Component> getChildComponents()
    {
        return java.util.Collections.emptyList();
    }

    /** Whether the component is shown: a Boolean, true until set otherwise or bound. */
    public com.drarovan.ramona.core.Property shownProperty()
    {
        if (this.shown == null)
        {
            this.shown = new com.drarovan.ramona.core.ValueProperty(this, Boolean.TRUE);
            // Showing or hiding changes the layout, so this asks for a layout pass and not only a
            // repaint.
            this.shown.addListener(event -> requestLayout());
        }
        return this.shown;
    }

    public com.drarovan.base.geom.Anchor getLayoutAnchor()
    {
        return this.anchor;
    }

    /** The point of its cell the component is held to. */
    public void setAnchor(final com.drarovan.base.geom.Anchor anchor)
    {
        assert Preconditions.check(anchor != null);
        this.anchor = anchor;
        requestLayout();
    }

    public Alignment getLayoutAlignment()
    {
        return this.layoutAlignment;
    }

    /** How the component is placed in, or fills, its cell. */
    public void setAlignment(final Alignment alignment)
    {
        assert Preconditions.check(alignment != null);
        this.layoutAlignment = alignment;
        requestLayout();
    }

    /** The width the component asks for, in pixels; Theme.FILL for all the room there is. */
    public long getPreferredWidth()
    {
        return this.preferredWidth;
    }

    public void setWidth(final long width)
    {
        this.preferredWidth = width;
        requestLayout();
    }

    /** The height the component asks for, in pixels; Theme.FILL for all the room there is. */
    public long getPreferredHeight()
    {
        return this.preferredHeight;
    }

    public void setHeight(final long height)
    {
        this.preferredHeight = height;
        requestLayout();
    }

    /** The names of the style classes the component is painted with. */
    public java.util.List<String> getStyleClasses()
    {
        return this.styleClasses;
    }

    public boolean isClipChildren()
    {
        return this.clipChildren;
    }

    /** Whether what the component's children draw is cut off at its bounds. */
    public void setClipChildren(final boolean clipChildren)
    {
        this.clipChildren = clipChildren;
        markDirty();
    }

    private com.drarovan.base.geom.Anchor anchor = com.drarovan.base.geom.Anchor.CENTER;

    private Alignment layoutAlignment = Alignment.CENTER;

    private long preferredWidth;

    private long preferredHeight;

    private final java.util.List<String> styleClasses = new java.util.ArrayList<>();

    private boolean clipChildren;

    private com.drarovan.ramona.core.Property shown;

    private com.drarovan.ramona.core.BoolParameterValue enabled;

    private SizePolicy sizePolicy = SizePolicy.PREFERRED;

    /** What the component is decorated with (an outline), or null. */
    public OutlineDecoration getDecoration()
    {
        return this.decoration;
    }

    public void setDecoration(final OutlineDecoration decoration)
    {
        this.decoration = decoration;
        markDirty();
    }

    /** The sizes the component may take in its layout direction, or null when any. */
    public SizeRange getSizeRange()
    {
        return this.sizeRange;
    }

    public void setSizeRange(final SizeRange sizeRange)
    {
        this.sizeRange = sizeRange;
        requestLayout();
    }

    private OutlineDecoration decoration;

    private SizeRange sizeRange;
}
