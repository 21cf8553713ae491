package unnamed;

/**
 * The clickable cell that the program creates and copies: a text and an active flag (from
 * {@link ObservableSetting}) with a label and clickable, highlighted and visible flags. Its
 * descriptor is {@link ClickableCellParameters#INSTANCE}.
 */
public class ClickableCellInstance extends ObservableSetting
{
    /**
     * Cells are made through this factory, so subclasses can still reach the protected
     * constructor.
     */
    public static ClickableCellInstance create()
    {
        return new ClickableCellInstance();
    }

    protected ClickableCellInstance()
    {
    }

    @Override
    public ClickableCellParameters getParameterSource()
    {
        // Narrows the return type so callers get ClickableCellParameters without a cast.
        return getParameters();
    }

    public com.drarovan.ramona.core.BoolParameterRef getClickableBinding()
    {
        assert isThreadValid();
        // Each call builds a new reference that names the clickable parameter of this cell by its
        // key.
        return new com.drarovan.ramona.core.BoolParameterRef(this, getParameters().key("clickable"));
    }

    public boolean isClickable()
    {
        assert isThreadValid();
        return clickable;
    }

    public void setClickable(final boolean value)
    {
        assert isThreadValid();
        applyClickable(value);
    }

    /** Only a real change runs the hook and tells the listeners. */
    protected void applyClickable(final boolean value)
    {
        assert isThreadValid();
        if (value != clickable)
        {
            final boolean oldValue = clickable;
            // The field is set before the hook and the listeners run, so both read the new value
            // and get the old one as an argument.
            clickable = value;
            onClickableChanged(oldValue);
            // The set is null until the first listener is added and again after the last is
            // removed, so an unobserved cell notifies no one.
            if (clickableListeners != null)
            {
                clickableListeners.fireValueChanged(getClickableBinding(), value, oldValue);
            }
        }
    }

    protected void onClickableChanged(final boolean oldValue)
    {
        // Does nothing here. Subclasses override it to react before the listeners hear of the
        // change.
        assert isThreadValid();
    }

    public void addClickableListener(final ValueListener listener)
    {
        assert listener != null;
        assert !isDisposed();
        // Created lazily, so cells that nobody observes hold no listener set.
        if (clickableListeners == null)
        {
            clickableListeners = new ListenerSet();
        }
        clickableListeners.addListener(listener);
    }

    public void removeClickableListener(final ValueListener listener)
    {
        // Removing from a cell that has no listeners does nothing.
        if (clickableListeners != null)
        {
            clickableListeners.removeListener(listener);
            // Drops the empty set so that applyClickable is back to skipping notification.
            if (clickableListeners.getListenerCount() == 0)
            {
                clickableListeners = null;
            }
        }
    }

    public com.drarovan.ramona.core.BoolParameterRef getHighlightedBinding()
    {
        assert isThreadValid();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getParameters().key("highlighted"));
    }

    public boolean isHighlighted()
    {
        assert isThreadValid();
        return highlighted;
    }

    public void setHighlighted(final boolean value)
    {
        assert isThreadValid();
        applyHighlighted(value);
    }

    /** Only a real change runs the hook and tells the listeners. */
    protected void applyHighlighted(final boolean value)
    {
        assert isThreadValid();
        // Same rules as for clickable: the field is set first, then the hook runs, then the
        // listeners if any are registered.
        if (value != highlighted)
        {
            final boolean oldValue = highlighted;
            highlighted = value;
            onHighlightedChanged(oldValue);
            if (highlightedListeners != null)
            {
                highlightedListeners.fireValueChanged(getHighlightedBinding(), value, oldValue);
            }
        }
    }

    protected void onHighlightedChanged(final boolean oldValue)
    {
        assert isThreadValid();
    }

    public void addHighlightedListener(final ValueListener listener)
    {
        assert listener != null;
        assert !isDisposed();
        // Lazily created and dropped when empty, as for clickable.
        if (highlightedListeners == null)
        {
            highlightedListeners = new ListenerSet();
        }
        highlightedListeners.addListener(listener);
    }

    public void removeHighlightedListener(final ValueListener listener)
    {
        if (highlightedListeners != null)
        {
            highlightedListeners.removeListener(listener);
            if (highlightedListeners.getListenerCount() == 0)
            {
                highlightedListeners = null;
            }
        }
    }

    public com.drarovan.ramona.core.BoolParameterRef getVisibleBinding()
    {
        assert isThreadValid();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getParameters().key("visible"));
    }

    public boolean isVisible()
    {
        assert isThreadValid();
        return visible;
    }

    public void setVisible(final boolean value)
    {
        assert isThreadValid();
        applyVisible(value);
    }

    /** Only a real change runs the hook and tells the listeners. */
    protected void applyVisible(final boolean value)
    {
        assert isThreadValid();
        // Same order as for clickable: field, hook, listeners.
        if (value != visible)
        {
            final boolean oldValue = visible;
            visible = value;
            onVisibleChanged(oldValue);
            if (visibleListeners != null)
            {
                visibleListeners.fireValueChanged(getVisibleBinding(), value, oldValue);
            }
        }
    }

    protected void onVisibleChanged(final boolean oldValue)
    {
        assert isThreadValid();
    }

    public void addVisibleListener(final ValueListener listener)
    {
        assert listener != null;
        assert !isDisposed();
        // Lazily created and dropped when empty, as for clickable.
        if (visibleListeners == null)
        {
            visibleListeners = new ListenerSet();
        }
        visibleListeners.addListener(listener);
    }

    public void removeVisibleListener(final ValueListener listener)
    {
        if (visibleListeners != null)
        {
            visibleListeners.removeListener(listener);
            if (visibleListeners.getListenerCount() == 0)
            {
                visibleListeners = null;
            }
        }
    }

    public com.drarovan.ramona.core.NameView getLabelBinding()
    {
        assert isThreadValid();
        return new com.drarovan.ramona.core.NameView(this, getParameters().key("label"));
    }

    public String getLabel()
    {
        assert isThreadValid();
        return label;
    }

    public void setLabel(final String value)
    {
        assert isThreadValid();
        applyLabel(value);
    }

    /** Only a real change runs the hook and tells the listeners. */
    protected void applyLabel(final String value)
    {
        assert isThreadValid();
        // The label must not be null. With assertions off, a null fails at the equals call with a
        // NullPointerException.
        assert value != null;
        if (!value.equals(label))
        {
            final String oldValue = label;
            // The field is set before the hook and the listeners, which get the old label.
            label = value;
            onLabelChanged(oldValue);
            if (labelListeners != null)
            {
                labelListeners.fireValueChanged(getLabelBinding(), value, oldValue);
            }
        }
    }

    protected void onLabelChanged(final String oldValue)
    {
        assert isThreadValid();
    }

    public void addLabelListener(final ValueListener listener)
    {
        assert listener != null;
        assert !isDisposed();
        if (labelListeners == null)
        {
            // Lazily created and dropped when empty, as for clickable.
            labelListeners = new ListenerSet();
        }
        labelListeners.addListener(listener);
    }

    public void removeLabelListener(final ValueListener listener)
    {
        if (labelListeners != null)
        {
            labelListeners.removeListener(listener);
            if (labelListeners.getListenerCount() == 0)
            {
                labelListeners = null;
            }
        }
    }

    /**
     * These fields are package-private, so code in the package can write them directly, which
     * bypasses the hooks and listeners. The defaults are not clickable, not highlighted, visible,
     * and an empty label.
     */
    boolean clickable = false;
    private ListenerSet clickableListeners;
    boolean highlighted = false;
    private ListenerSet highlightedListeners;
    boolean visible = true;
    private ListenerSet visibleListeners;
    String label = "";
    private ListenerSet labelListeners;
}
