package unnamed;

import com.drarovan.ramona.core.BooleanFieldView;
import com.drarovan.ramona.core.DataValue;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCopier;
import com.drarovan.ramona.core.Struct;

import java.util.HashMap;

/**
 * Base class of {@link LimitationsMenuBarItemWidget}; holds the
 * "is_beyond_limits" value and its listeners.
 */
public abstract class AbstractBooleanWidget extends AbstractWidget implements BooleanWidget
{
    /**
     * Creates the BooleanWidget instance with default value false.
     */
    protected AbstractBooleanWidget()
    {
    }

    /**
     * Drops this widget's listener set from the shared map before super.dispose, so a disposed
     * widget gets no more notifications.
     */
    @Override
    public void dispose()
    {
        assert Invariants2.check (!isDisposed());

        if (listenersByWidget != null)
            listenersByWidget.remove (this);

        super.dispose();
    }

    public LimitationsMenuBarItemWidget copyAsBooleanWidget()
    {
        return (LimitationsMenuBarItemWidget) new ObjectCopier().copy ((LimitationsMenuBarItemWidget) this);
    }

    /**
     * Returns the {@link LimitationsMenuBarItemType} of this widget.
     */
    public LimitationsMenuBarItemType getWidgetType()
    {
        return LimitationsMenuBarItemType.INSTANCE;
    }

    /**
     * Returns a {@link BooleanFieldView} instance for this boolean widget.
     *
     * @return a {@link BooleanFieldView} instance; not null.
     * @see BooleanFieldView
     */
    public BooleanFieldView createStateView()
    {
        assert isAlive();

        return new BooleanFieldView (this, getWidgetType().getBeyondLimitsParam());
    }

    /**
     * Returns the boolean value of this {@link BooleanWidget}.
     *
     * @return <code>true</code> if the boolean value of this {@link BooleanWidget} is
     *         <code>true</code>, otherwise <code>false</code>.
     */
    public boolean getValue()
    {
        assert isAlive();

        return value;
    }

    /**
     * Sets the boolean value of this {@link BooleanWidget} to <code>value</code>.
     *
     * @param value
     *            boolean to set value to.
     */
    public void setValue (boolean value)
    {
        assert isAlive();

        setValueInternal (value);
    }

    /**
     * Only a real change updates the field; the subclass hook runs before listeners are notified,
     * and each notification gets a new state view.
     */
    protected void setValueInternal (boolean newValue)
    {
        assert isAlive();

        if (newValue != value)
        {
            boolean oldValue = value;
            value = newValue;

            onValueChanged (oldValue);

            if (listenersByWidget != null)
            {
                ListenerSet listeners = (ListenerSet) listenersByWidget.get (this);
                if (listeners != null)
                    listeners.fireValueChanged (createStateView(), newValue, oldValue);
            }
        }
    }

    protected void onValueChanged (boolean oldValue)
    {
        assert isAlive();
    }

    /**
     * Adds a value listener {@link ValueListener} to this
     * {@link BooleanWidget}'s list of listeners.
     *
     * @param listener
     *            add this listener to listener list; not null.
     */
    public void addListener (ValueListener listener)
    {
        // A null listener fails the invariant check, and so does adding to a disposed widget.
        assert Invariants2.check (listener != null);
        assert isAlive();
        assert Invariants2.check (!isDisposed());

        // The shared map and this widget's set are created lazily on the first listener.
        if (listenersByWidget == null)
            listenersByWidget = new HashMap();
        ListenerSet listeners = (ListenerSet) listenersByWidget.get (this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            listenersByWidget.put (this, listeners);
        }
        listeners.addListener (listener);
    }

    /**
     * Removes a value listener {@link ValueListener} from this
     * {@link BooleanWidget}'s list of listeners.
     *
     * @param listener
     *            remove this listener from listener list.
     */
    public void removeListener (ValueListener listener)
    {
        // The invariant expects at least one listener to have been added; the null check still
        // guards the case where assertions are off.
        assert isAlive();
        assert Invariants2.check (listenersByWidget != null);

        if (listenersByWidget != null)
        {
            ListenerSet listeners = (ListenerSet) listenersByWidget.get (this);
            if (listeners != null)
            {
                listeners.removeListener (listener);
                // An empty set is removed so the map holds no empty entries.
                if (listeners.getListenerCount() == 0)
                    listenersByWidget.remove (this);
            }
        }
    }

    @Override
    public void validate() throws InvariantFailedException
    {
        super.validate();
    }

    /**
     * Returns the type of this instance.
     */
    @Override
    public StructType getStructType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this instance as a {@link LimitationsMenuBarItemWidget}.
     */
    @Override
    public Struct copyAsStruct()
    {
        return copyAsBooleanWidget();
    }

    /**
     * Returns a {@link LimitationsMenuBarItemType} that represents the type
     * of this instance.
     *
     * @return a {@link LimitationsMenuBarItemType} that represents the type of this
     *         instance; not null.
     * @see LimitationsMenuBarItemType
     */
    @Override
    public AbstractWidgetType getAbstractWidgetType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link LimitationsMenuBarItemWidget} as an
     * {@link AbstractWidget}.
     *
     * @return a copy of this {@link LimitationsMenuBarItemWidget} as an
     *         {@link AbstractWidget}.
     * @see AbstractWidget
     */
    @Override
    public AbstractWidget copyAsAbstractWidget()
    {
        return copyAsBooleanWidget();
    }

    /**
     * Returns a {@link LimitationsMenuBarItemType} that represents the type
     * of this instance.
     *
     * @return a {@link LimitationsMenuBarItemType} that represents the type of this
     *         instance; not null.
     * @see LimitationsMenuBarItemType
     */
    @Override
    public InteractiveItemType getInteractiveItemType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link LimitationsMenuBarItemWidget} as an
     * {@link InteractiveItem}.
     *
     * @return a copy of this {@link LimitationsMenuBarItemWidget} as an
     *         {@link InteractiveItem}.
     * @see InteractiveItem
     */
    @Override
    public InteractiveItem copyAsInteractiveItem()
    {
        return copyAsBooleanWidget();
    }

    /**
     * Returns a {@link LimitationsMenuBarItemType} that represents the type of this instance.
     *
     * @return a {@link LimitationsMenuBarItemType} that represents the type of this
     *         instance; not null.
     * @see LimitationsMenuBarItemType
     */
    @Override
    public ItemType getItemType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link LimitationsMenuBarItemWidget} as an
     * {@link AbstractItem}.
     *
     * @return a copy of this {@link LimitationsMenuBarItemWidget} as an
     *         {@link AbstractItem}.
     * @see AbstractItem
     */
    @Override
    public AbstractItem copyAsItem()
    {
        return copyAsBooleanWidget();
    }

    /**
     * Returns a {@link LimitationsMenuBarItemType} that represents the type
     * of this instance.
     *
     * @return a {@link LimitationsMenuBarItemType} that represents the type of this
     *         instance; not null.
     * @see LimitationsMenuBarItemType
     */
    @Override
    public CompositeElementType getCompositeType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link LimitationsMenuBarItemWidget} as a
     * {@link CompositeElement}.
     *
     * @return a copy of this {@link LimitationsMenuBarItemWidget} as a
     *         {@link CompositeElement}.
     * @see CompositeElement
     */
    @Override
    public CompositeElement copyAsComposite()
    {
        return copyAsBooleanWidget();
    }

    /**
     * Returns a {@link LimitationsMenuBarItemType} that represents the type
     * of this instance.
     *
     * @return a {@link LimitationsMenuBarItemType} that represents the type of this
     *         instance; not null.
     * @see LimitationsMenuBarItemType
     */
    @Override
    public StatefulElementType getStatefulType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link LimitationsMenuBarItemWidget} as a
     * {@link StatefulElement}.
     *
     * @return a copy of this {@link LimitationsMenuBarItemWidget} as a
     *         {@link StatefulElement}.
     * @see StatefulElement
     */
    @Override
    public StatefulElement copyAsStateful()
    {
        return copyAsBooleanWidget();
    }

    /**
     * Returns a {@link LimitationsMenuBarItemType} that represents the type
     * of this instance.
     *
     * @return a {@link LimitationsMenuBarItemType} that represents the type of this
     *         instance; not null.
     * @see LimitationsMenuBarItemType
     */
    @Override
    public ElementType getElementType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link LimitationsMenuBarItemWidget} as an
     * {@link Element}.
     *
     * @return a copy of this {@link LimitationsMenuBarItemWidget} as an
     *         {@link Element}.
     * @see Element
     */
    @Override
    public Element copyAsElement()
    {
        return copyAsBooleanWidget();
    }

    /**
     * Returns a copy of this {@link LimitationsMenuBarItemWidget} as a {@link DataValue}.
     *
     * @return a copy of this {@link LimitationsMenuBarItemWidget} as a {@link DataValue}.
     * @see DataValue
     */
    @Override
    public DataValue copyAsDataValue()
    {
        return copyAsBooleanWidget();
    }

    /**
     * Returns a {@link LimitationsMenuBarItemType} that represents the type
     * of this instance.
     *
     * @return a {@link LimitationsMenuBarItemType} that represents the type of this
     *         instance; not null.
     * @see LimitationsMenuBarItemType
     */
    @Override
    public DataValueType getDataValueType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link LimitationsMenuBarItemWidget}.
     *
     * @return a copy of this {@link LimitationsMenuBarItemWidget}.
     */
    @Override
    public Object clone()
    {
        return copyAsBooleanWidget();
    }

    /**
     * Starts false and is changed only through the value setters or the type's field setter.
     */
    protected boolean value = false;
    // Listener sets kept per widget instance; created on the first listener.
    private static HashMap listenersByWidget;
}
