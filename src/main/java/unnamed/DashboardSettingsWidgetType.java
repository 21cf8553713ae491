/*
 * Describes the preferences widget type as a singleton. It names the type, places it under the
 * widget base type, creates PreferencesWidget instances and exposes one shared reference parameter
 * for the preferences. Reference reads and writes arrive through the CompositeElement,
 * StatefulElement and Struct overloads. Each overload casts to PreferencesWidget and passes the
 * call to getReferenceField or setReferenceField, where a switch on the field id picks the widget
 * member or hands the call to the superclass. The descriptor is built lazily and cached in a
 * static field.
 */
package unnamed;

import com.drarovan.flt.prefs.Preferences;
import com.drarovan.flt.prefs.PreferencesType;
import com.drarovan.ramona.core.DataValue;
import com.drarovan.ramona.core.Struct;

import java.util.List;

/**
 * The type class for the {@link PreferencesWidget} widget type.
 */
public class DashboardSettingsWidgetType extends AbstractWidgetType
{
    /**
     * The one and only instance of the {@link PreferencesWidget} type.
     */
    public static final DashboardSettingsWidgetType INSTANCE = new DashboardSettingsWidgetType();

    /**
     * The singleton constructor initializes the type with name
     * "dashboard_settings_widget" and type name ID 3152.
     */
    private DashboardSettingsWidgetType()
    {
        super ("dashboard_settings_widget", 3152); //$NON-NLS-1$
    }

    @Override
    public void initBaseType()
    {
        setBaseType (AbstractWidgetType.BASE_TYPE);
    }

    /**
     * Adds the "preferences" parameter to the inherited descriptors.
     */
    @Override
    protected void collectDescriptors (List descriptors)
    {
        super.collectDescriptors (descriptors);
        // Goes through getDescriptor rather than the field, so the lazily built descriptor exists
        // before it is appended after the inherited ones.
        addDescriptor (getDescriptor(), descriptors);
    }

    @Override
    public void initialize()
    {
        super.initialize();
    }

    @Override
    public Class getObjectClass()
    {
        return PreferencesWidget.class;
    }

    protected PreferencesWidget newInstance()
    {
        return new PreferencesWidget();
    }

    @Override
    public String getModuleName()
    {
        return "preferences"; //$NON-NLS-1$
    }

    /**
     * Stays null until the first getDescriptor call and is reused after that.
     */
    private static ObjectParameter preferencesDescriptor = null;

    /**
     * Returns the descriptor of the shared "preferences" reference parameter,
     * creating it on first use.
     */
    public ObjectParameter getDescriptor()
    {
        // The id 9299 given here is the same id that setReferenceField and getReferenceField
        // switch on, so these three places must change together.
        if (preferencesDescriptor == null)
            preferencesDescriptor = new ObjectParameter ("preferences", 9299, INSTANCE, PreferencesType.INSTANCE, ReferenceStrength.SHARED, "preferences", false, 257);
        assert Invariants2.check (preferencesDescriptor != null);
        return preferencesDescriptor;
    }

    protected void setReferenceField (PreferencesWidget bean, int fieldId, DataValue value)
    {
        assert Invariants2.check (bean != null);
        assert Invariants2.check (fieldId != 0);

        switch (fieldId)
        {
        case 9299:
            // Writes the field directly, so neither the non-null check in setPrefs nor the attach
            // and detach hooks run. A value that is not a Preferences fails the cast with a
            // ClassCastException.
            bean.prefs = (Preferences) value;
            break;

        default:
            // Ids other than the preferences one go to the inherited store.
            super.storeReference (bean, fieldId, value);
            break;
        }
    }

    public DataValue getReferenceField (PreferencesWidget bean, int fieldId)
    {
        assert Invariants2.check (bean != null);
        assert Invariants2.check (fieldId != 0);

        switch (fieldId)
        {
        case 7598:
            return bean.getLayout();
        case 7605:
            return bean.getStyle();
        case 7661:
            return bean.getController();
        case 9299:
            return bean.getPrefs();

        default:
            // Unlisted ids go to the inherited lookup; the other listed cases read the layout,
            // style and controller through the widget's own getters.
            return super.getReference (bean, fieldId);
        }
    }

    @Override
    protected AbstractWidget createAbstractWidget()
    {
        return newInstance();
    }

    @Override
    public DataValue getReference (CompositeElement element, int fieldId)
    {
        // Every overload here casts to PreferencesWidget, so passing any other element type throws
        // ClassCastException.
        return getReferenceField ((PreferencesWidget) element, fieldId);
    }

    @Override
    protected void storeReference (CompositeElement element, int fieldId, DataValue value)
    {
        setReferenceField ((PreferencesWidget) element, fieldId, value);
    }

    @Override
    public DataValue getReference (StatefulElement element, int fieldId)
    {
        return getReferenceField ((PreferencesWidget) element, fieldId);
    }

    @Override
    protected void storeReference (StatefulElement element, int fieldId, DataValue value)
    {
        setReferenceField ((PreferencesWidget) element, fieldId, value);
    }

    @Override
    protected void storeStructReference (Struct struct, int fieldId, DataValue value)
    {
        setReferenceField ((PreferencesWidget) struct, fieldId, value);
    }

    @Override
    public DataValue getStructReference (Struct struct, int fieldId)
    {
        return getReferenceField ((PreferencesWidget) struct, fieldId);
    }

    @Override
    protected DataValue createDataValue()
    {
        return newInstance();
    }
}
