/*
 * Singleton type for the limitations menu bar item widget, which adds one boolean parameter,
 * "is_beyond_limits", to the inherited widget parameters. Boolean reads, writes and listener
 * registrations arrive through overloads for InteractiveItem, StatefulElement and Struct. Each
 * overload casts to LimitationsMenuBarItemWidget and passes the call to one of six bean-typed
 * methods, which switch on the field id. Those methods serve the enabled, showing, focused,
 * pressed and beyond-limits ids from the widget itself and hand any other id to the superclass.
 * For the beyond-limits id, setBooleanField stores the raw field, while the other two write paths
 * go through setValueInternal.
 */
package unnamed;

import com.drarovan.ramona.core.DataValue;
import com.drarovan.ramona.core.Struct;

import java.util.List;

/**
 * The type class for the {@link LimitationsMenuBarItemWidget} widget type.
 */
public class LimitationsMenuBarItemType extends AbstractWidgetType
{
    /**
     * The one and only instance of the {@link LimitationsMenuBarItemWidget} type.
     */
    public static final LimitationsMenuBarItemType INSTANCE = new LimitationsMenuBarItemType();

    /**
     * The singleton constructor initializes the type with name
     * "limitations_menu_bar_item_widget" and type name ID 2575.
     */
    private LimitationsMenuBarItemType()
    {
        super ("limitations_menu_bar_item_widget", 2575); //$NON-NLS-1$
    }

    @Override
    public void initBaseType()
    {
        setBaseType (AbstractWidgetType.BASE_TYPE);
    }

    /**
     * Adds the "is_beyond_limits" parameter to the inherited descriptors.
     */
    @Override
    protected void collectDescriptors (List descriptors)
    {
        super.collectDescriptors (descriptors);
        // Goes through getBeyondLimitsParam so the descriptor is built on first use; it is
        // appended after the inherited descriptors.
        addDescriptor (getBeyondLimitsParam(), descriptors);
    }

    @Override
    public void initialize()
    {
        super.initialize();
    }

    @Override
    public Class getObjectClass()
    {
        return LimitationsMenuBarItemWidget.class;
    }

    protected LimitationsMenuBarItemWidget newInstance()
    {
        return new LimitationsMenuBarItemWidget();
    }

    @Override
    public String getModuleName()
    {
        // Shares the module name "limitations" with LimitationStateDialogWidgetType.
        return "limitations"; //$NON-NLS-1$
    }

    /**
     * Null until the first call to getBeyondLimitsParam, then reused by every caller.
     */
    private static BooleanParameter beyondLimitsParam = null;

    /**
     * Returns the descriptor of the "is_beyond_limits" boolean parameter,
     * creating it on first use.
     */
    public BooleanParameter getBeyondLimitsParam()
    {
        // The 8755 passed here is the field id the switches below match, so changing one means
        // changing all of them.
        if (beyondLimitsParam == null)
            beyondLimitsParam = new BooleanParameter ("is_beyond_limits", 8755, INSTANCE, false, 394);
        assert Invariants2.check (beyondLimitsParam != null);
        return beyondLimitsParam;
    }

    protected void setBooleanField (LimitationsMenuBarItemWidget bean, int fieldId, boolean value)
    {
        assert Invariants2.check (bean != null);
        assert Invariants2.check (fieldId != 0);

        switch (fieldId)
        {
        case 8755:
            // Assigns the protected field directly, so no listeners fire and onValueChanged does
            // not run, which means the widget does not repaint. For example, storing true over
            // false leaves the listeners unaware of the change.
            bean.value = value;
            break;

        default:
            // Every id but 8755 falls through to the inherited store, including the enabled,
            // focused and pressed ids that the other switches handle.
            super.storeBoolean (bean, fieldId, value);
            break;
        }
    }

    public boolean getBooleanField (LimitationsMenuBarItemWidget bean, int fieldId)
    {
        assert Invariants2.check (bean != null);
        assert Invariants2.check (fieldId != 0);

        // Reads go through public getters. The showing id 7601 is readable here and can have
        // listeners, but no write switch lists it, so writes of it reach the superclass.
        switch (fieldId)
        {
        case 7600:
            return bean.isEnabled();
        case 7601:
            return bean.isShowing();
        case 7602:
            return bean.isFocused();
        case 8288:
            return bean.isPressed();
        case 8755:
            return bean.getValue();

        default:
            // The cast selects the InteractiveItem overload of the superclass method.
            return super.getBoolean ((InteractiveItem) bean, fieldId);
        }
    }

    public void writeBooleanProperty (LimitationsMenuBarItemWidget bean, int fieldId, boolean value)
    {
        assert Invariants2.check (bean != null);
        assert Invariants2.check (fieldId != 0);

        switch (fieldId)
        {
        case 7600:
            bean.setEnabled (value);
            break;
        case 7602:
            bean.setFocused (value);
            break;
        case 8288:
            bean.setPressed (value);
            break;
        case 8755:
            // Goes through setValue, which asserts the widget is alive and then calls
            // setValueInternal. That method acts only when the value really changes, so writing
            // true twice notifies listeners once.
            bean.setValue (value);
            break;

        default:
            super.putBoolean (bean, fieldId, value);
            break;
        }
    }

    public void setBooleanProperty (LimitationsMenuBarItemWidget bean, int fieldId, boolean propVal)
    {
        assert Invariants2.check (bean != null);
        assert Invariants2.check (fieldId != 0);

        switch (fieldId)
        {
        case 8755:
            // Calls the protected setValueInternal directly and skips setValue; it still runs
            // onValueChanged and notifies listeners when the value differs.
            bean.setValueInternal (propVal);
            break;

        default:
            super.applyBoolean (bean, fieldId, propVal);
            break;
        }
    }

    public void addFieldListener (LimitationsMenuBarItemWidget bean, int parameterId, ValueListener listener)
    {
        assert Invariants2.check (bean != null);
        assert Invariants2.check (parameterId != 0);

        switch (parameterId)
        {
        case 7600:
            bean.addEnabledListener (listener);
            break;
        case 7601:
            bean.addShowingListener (listener);
            break;
        case 7602:
            bean.addFocusedListener (listener);
            break;
        case 8288:
            bean.addPressedListener (listener);
            break;
        case 8755:
            // Registers the listener in the widget's own listener set, which is kept in a map
            // keyed by the widget and created with the first listener.
            bean.addListener (listener);
            break;

        default:
            super.addBooleanListener ((InteractiveItem) bean, parameterId, listener);
            break;
        }
    }

    public void removeFieldListener (LimitationsMenuBarItemWidget bean, int parameterId, ValueListener listener)
    {
        assert Invariants2.check (bean != null);
        assert Invariants2.check (parameterId != 0);

        switch (parameterId)
        {
        case 7600:
            bean.removeEnabledListener (listener);
            break;
        case 7601:
            bean.removeShowingListener (listener);
            break;
        case 7602:
            bean.removeFocusedListener (listener);
            break;
        case 8288:
            bean.removePressedListener (listener);
            break;
        case 8755:
            // Removing the last listener drops the widget's entry from that map.
            bean.removeListener (listener);
            break;

        default:
            super.removeBooleanListener ((InteractiveItem) bean, parameterId, listener);
            break;
        }
    }

    @Override
    protected AbstractWidget createAbstractWidget()
    {
        return newInstance();
    }

    @Override
    public void removeBooleanListener (InteractiveItem item, int parameterId, ValueListener listener)
    {
        // All overloads from here on cast their argument to LimitationsMenuBarItemWidget, so any
        // other element type fails with ClassCastException before the switch runs.
        removeFieldListener ((LimitationsMenuBarItemWidget) item, parameterId, listener);
    }

    @Override
    public void addBooleanListener (InteractiveItem item, int parameterId, ValueListener listener)
    {
        addFieldListener ((LimitationsMenuBarItemWidget) item, parameterId, listener);
    }

    @Override
    public void applyBoolean (InteractiveItem item, int fieldId, boolean value)
    {
        // applyBoolean maps to setBooleanProperty, putBoolean to writeBooleanProperty and
        // storeBoolean to setBooleanField; the StatefulElement and Struct overloads below keep the
        // same pairing.
        setBooleanProperty ((LimitationsMenuBarItemWidget) item, fieldId, value);
    }

    @Override
    public void putBoolean (InteractiveItem item, int fieldId, boolean value)
    {
        writeBooleanProperty ((LimitationsMenuBarItemWidget) item, fieldId, value);
    }

    @Override
    public boolean getBoolean (InteractiveItem item, int fieldId)
    {
        return getBooleanField ((LimitationsMenuBarItemWidget) item, fieldId);
    }

    @Override
    protected void storeBoolean (InteractiveItem item, int fieldId, boolean value)
    {
        setBooleanField ((LimitationsMenuBarItemWidget) item, fieldId, value);
    }

    @Override
    protected AbstractItem createItem()
    {
        return newInstance();
    }

    @Override
    public void removeStateListener (StatefulElement element, int parameterId, ValueListener listener)
    {
        removeFieldListener ((LimitationsMenuBarItemWidget) element, parameterId, listener);
    }

    @Override
    public void addStateListener (StatefulElement element, int parameterId, ValueListener listener)
    {
        addFieldListener ((LimitationsMenuBarItemWidget) element, parameterId, listener);
    }

    @Override
    public void applyBoolean (StatefulElement element, int fieldId, boolean value)
    {
        setBooleanProperty ((LimitationsMenuBarItemWidget) element, fieldId, value);
    }

    @Override
    public void putBoolean (StatefulElement element, int fieldId, boolean value)
    {
        writeBooleanProperty ((LimitationsMenuBarItemWidget) element, fieldId, value);
    }

    @Override
    public boolean readBoolean (StatefulElement element, int fieldId)
    {
        // The StatefulElement read is named readBoolean and the Struct read fetchBoolean, but both
        // reach the same getBooleanField.
        return getBooleanField ((LimitationsMenuBarItemWidget) element, fieldId);
    }

    @Override
    protected void storeBoolean (StatefulElement element, int fieldId, boolean value)
    {
        setBooleanField ((LimitationsMenuBarItemWidget) element, fieldId, value);
    }

    @Override
    public void removeStructListener (Struct struct, int parameterId, ValueListener listener)
    {
        removeFieldListener ((LimitationsMenuBarItemWidget) struct, parameterId, listener);
    }

    @Override
    public void addStructListener (Struct struct, int parameterId, ValueListener listener)
    {
        addFieldListener ((LimitationsMenuBarItemWidget) struct, parameterId, listener);
    }

    @Override
    public void applyBoolean (Struct struct, int fieldId, boolean value)
    {
        setBooleanProperty ((LimitationsMenuBarItemWidget) struct, fieldId, value);
    }

    @Override
    public void putBoolean (Struct struct, int fieldId, boolean value)
    {
        writeBooleanProperty ((LimitationsMenuBarItemWidget) struct, fieldId, value);
    }

    @Override
    protected void storeBoolean (Struct struct, int fieldId, boolean value)
    {
        setBooleanField ((LimitationsMenuBarItemWidget) struct, fieldId, value);
    }

    @Override
    public boolean fetchBoolean (Struct struct, int fieldId)
    {
        return getBooleanField ((LimitationsMenuBarItemWidget) struct, fieldId);
    }

    @Override
    protected DataValue createDataValue()
    {
        // Returns a new widget on each call, like createAbstractWidget and createItem.
        return newInstance();
    }
}
