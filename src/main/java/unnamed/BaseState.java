package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.Graphics;
import com.drarovan.ramona.core.BooleanFieldRef;
import com.drarovan.ramona.core.DoubleFieldRef;
import com.drarovan.ramona.core.ReferenceFieldRef;

/**
 * Node base of the states of the parameter panels ({@link ParameterPanelBase}): a view created in
 * the context of the UI element that contains it, with the component it belongs to, its colour
 * targets, position and selection flags, and the mapping between its values and its area.
 */
public abstract class BaseState extends ParameterBase5
{
    /** The values the view's area spans, on both axes. */
    private static final double MIN_VALUE = 0.0;
    /**
     * The area spans 0 to 1.5 on both axes, so at width 200 one pixel is 0.0075 of value.
     */
    private static final double MAX_VALUE = 1.5;

    protected BaseState()
    {
    }

    /** Sets the view up in the context of the UI element containing it. */
    protected void init(final DeviceContext context)
    {
        // Checked only with assertions enabled; otherwise a null context is stored and
        // getParentContext falls back to historyContext().
        assert Preconditions.check(context != null);
        this.context = context;
    }

    /** Ends the view's creation: it is prepared for layout and painting. */
    protected void completeInitialization()
    {
        // complete() runs before the flag is set, so getState stays false while it runs and if it
        // throws.
        complete();
        initialized = true;
    }

    /** Whether the view's creation has ended. */
    public boolean getState()
    {
        return initialized;
    }

    /** The context the view was created in, or the nearest node above it that keeps a history. */
    public HistoryContext getParentContext()
    {
        // The history lookup is used only while no creation context was set.
        return context != null ? context : historyContext();
    }

    /** Drops the node's state; subclasses drop theirs first and then call this. */
    public void onDispose()
    {
        // Must call super.dispose, not dispose: dispose calls onDispose, so that would recurse
        // without end.
        super.dispose();
    }

    @Override
    public void dispose()
    {
        // Every dispose goes through onDispose, so subclasses override onDispose to release their
        // state.
        onDispose();
    }

    /** Clips drawing to the view's area; subclasses draw their content after calling this. */
    public void draw(final Graphics graphics)
    {
        // The clip covers the view's area in its own coordinates, from 0,0 to its width and
        // height.
        graphics.setClip(new DoubleRectangle(0, 0, getWidth(), getHeight()));
    }

    /** The value at the horizontal position x of the view's area. */
    public double xToValue(final double x)
    {
        // A zero or negative width gives MIN_VALUE instead of dividing by zero. x is not clamped:
        // at width 200, x 100 gives 0.75 and x 300 gives 2.25.
        return getWidth() > 0 ? MIN_VALUE + x / getWidth() * (MAX_VALUE - MIN_VALUE) : MIN_VALUE;
    }

    /** The horizontal position of the value in the view's area. */
    public double valueToX(final double value)
    {
        // Inverse of xToValue, also unclamped: at width 200, value 0.75 gives 100; a zero width
        // gives 0.
        return (value - MIN_VALUE) / (MAX_VALUE - MIN_VALUE) * getWidth();
    }

    /** The vertical position of the value in the view's area: the lowest value at the bottom. */
    public double valueToY(final double value)
    {
        // Y grows downward, so the offset is subtracted from the height: at height 100, 0 gives
        // 100, 0.75 gives 50, 1.5 gives 0.
        return getHeight() - (value - MIN_VALUE) / (MAX_VALUE - MIN_VALUE) * getHeight();
    }

    /** The colour the view's curve is drawn in: its colour target, else the default colour. */
    public Target4 getCurveColor()
    {
        // The stored field stays null; only the returned colour falls back to the default.
        return targetRef != null ? targetRef : Target4.DEFAULT;
    }

    /** The id of the view's kind. */
    public int getTypeIndex()
    {
        return getParameterSource().getId();
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        // A descriptor that is not a ParameterSource3 throws ClassCastException here and in
        // getTypeIndex and key.
        return (ParameterSource3) super.getParameterSource();
    }

    // The component the state belongs to (property 7598)

    @Override
    public Component getComponent()
    {
        return component;
    }

    public void setComponent(final Component component)
    {
        final Component old = this.component;
        // Compared by reference: an equal but distinct object still replaces the old one and
        // notifies. Unlike the other setters, this does not mark the node dirty.
        if (component != old)
        {
            this.component = component;
            componentListeners.fireValueChanged(new ReferenceFieldRef(this, key("component")), component, old);
        }
    }

    public void addComponentListener(final ValueListener listener)
    {
        componentListeners.addListener(listener);
    }

    public void removeComponentListener(final ValueListener listener)
    {
        componentListeners.removeListener(listener);
    }

    // The colour target (property 7605) and the extra colour target (property 10389)

    public Target4 getTargetRef()
    {
        return targetRef;
    }

    public void setTargetRef(final TargetRef targetRef)
    {
        final Target4 old = this.targetRef;
        if (targetRef != old)
        {
            // The cast throws ClassCastException for a TargetRef that is not a Target4; null
            // passes. Listeners get the argument first, then the old value.
            this.targetRef = (Target4) targetRef;
            targetRefListeners.fireValueChanged(new ReferenceFieldRef(this, key("target")), targetRef, old);
            // Marked dirty only on a real change, and only after the listeners have run.
            markDirty();
        }
    }

    public void addTargetRefListener(final ValueListener listener)
    {
        targetRefListeners.addListener(listener);
    }

    public void removeTargetRefListener(final ValueListener listener)
    {
        targetRefListeners.removeListener(listener);
    }

    public Target4 getExtraTarget()
    {
        return extraTarget;
    }

    public void setExtraTarget(final TargetRef extraTarget)
    {
        final Target4 old = this.extraTarget;
        if (extraTarget != old)
        {
            this.extraTarget = (Target4) extraTarget;
            extraTargetListeners.fireValueChanged(new ReferenceFieldRef(this, key("extra_target")), extraTarget, old);
            markDirty();
        }
    }

    public void addExtraTargetListener(final ValueListener listener)
    {
        extraTargetListeners.addListener(listener);
    }

    public void removeExtraTargetListener(final ValueListener listener)
    {
        extraTargetListeners.removeListener(listener);
    }

    // The position (property 7604)

    public double getPosition()
    {
        return position;
    }

    public void setPosition(final double position)
    {
        final double old = this.position;
        // Compared with !=, so NaN counts as a change and notifies every time, while 0.0 and -0.0
        // count as equal and do nothing.
        if (position != old)
        {
            this.position = position;
            positionListeners.fireValueChanged(new DoubleFieldRef(this, key("position")), position, old);
            markDirty();
        }
    }

    public void addPositionListener(final ValueListener listener)
    {
        positionListeners.addListener(listener);
    }

    public void removePositionListener(final ValueListener listener)
    {
        positionListeners.removeListener(listener);
    }

    // The selected (7600), highlighted (7601) and focused (7602) flags

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(final boolean selected)
    {
        if (selected != this.selected)
        {
            this.selected = selected;
            // A boolean that changed can only have been its negation, so !selected is the old
            // value.
            selectedListeners.fireValueChanged(new BooleanFieldRef(this, key("selected")), selected, !selected);
            markDirty();
        }
    }

    public void addSelectedListener(final ValueListener listener)
    {
        selectedListeners.addListener(listener);
    }

    public void removeSelectedListener(final ValueListener listener)
    {
        selectedListeners.removeListener(listener);
    }

    public boolean isHighlighted()
    {
        return highlighted;
    }

    public void setHighlighted(final boolean highlighted)
    {
        if (highlighted != this.highlighted)
        {
            this.highlighted = highlighted;
            highlightedListeners.fireValueChanged(new BooleanFieldRef(this, key("highlighted")), highlighted, !highlighted);
            markDirty();
        }
    }

    public void addHighlightedListener(final ValueListener listener)
    {
        highlightedListeners.addListener(listener);
    }

    public void removeHighlightedListener(final ValueListener listener)
    {
        highlightedListeners.removeListener(listener);
    }

    public boolean isFocused()
    {
        return focused;
    }

    public void setFocused(final boolean focused)
    {
        if (focused != this.focused)
        {
            this.focused = focused;
            focusedListeners.fireValueChanged(new BooleanFieldRef(this, key("focused")), focused, !focused);
            markDirty();
        }
    }

    public void addFocusedListener(final ValueListener listener)
    {
        focusedListeners.addListener(listener);
    }

    public void removeFocusedListener(final ValueListener listener)
    {
        focusedListeners.removeListener(listener);
    }

    /** The key the property is recorded and notified under: the descriptor's key of that name. */
    private Object key(final String property)
    {
        // Each property is keyed through the descriptor by its name: component, target,
        // extra_target, position, selected, highlighted or focused.
        return getParameterSource().key(property);
    }

    // The descriptor and the copies of the state, under the names the panels' states give them

    public ParameterPanelBase getPanelOwner()
    {
        // The descriptor must be both a ParameterSource3 and a ParameterPanelBase, or this cast
        // throws ClassCastException.
        return (ParameterPanelBase) getParameterSource();
    }

    public DoubleParameterHandle getParameterHandle()
    {
        // This and the next three return the same descriptor object under different declared
        // types.
        return getPanelOwner();
    }

    public ParameterSource2 getSourceOwner()
    {
        return getPanelOwner();
    }

    public Context2 getContextOwner()
    {
        return getPanelOwner();
    }

    public TypeInfo2 getTypeInfo()
    {
        return getPanelOwner();
    }

    public BaseState copyState()
    {
        // A new copy on each call, never this; the cast throws if the copy is not a BaseState.
        return (BaseState) copyNode();
    }

    public ParameterBase5 copyParameter()
    {
        return copyState();
    }

    public com.drarovan.ramona.core.Container copyContainer()
    {
        return copyState();
    }

    private DeviceContext context;
    private boolean initialized;
    private Component component;
    private Target4 targetRef;
    private Target4 extraTarget;
    private double position;
    private boolean selected;
    private boolean highlighted;
    private boolean focused;

    /**
     * One listener set per property, so a listener hears only the property it registered for.
     */
    private final ListenerSet componentListeners = new ListenerSet();
    private final ListenerSet targetRefListeners = new ListenerSet();
    private final ListenerSet extraTargetListeners = new ListenerSet();
    private final ListenerSet positionListeners = new ListenerSet();
    private final ListenerSet selectedListeners = new ListenerSet();
    private final ListenerSet highlightedListeners = new ListenerSet();
    private final ListenerSet focusedListeners = new ListenerSet();
}
