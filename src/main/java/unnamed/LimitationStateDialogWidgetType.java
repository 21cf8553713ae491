/*
 * Singleton type for the limitation state dialog widget: it names the type, places it under the
 * dialog widget base type and reports the module name "limitations". It adds no descriptors of its
 * own. Every factory hook for the dialog, popup, container, layout and data value roles returns a
 * fresh LimitationStateDialogWidget from newInstance.
 */
package unnamed;

import com.drarovan.ramona.core.DataValue;

import java.util.List;

/**
 * The type class for the {@link LimitationStateDialogWidget} widget type.
 */
public class LimitationStateDialogWidgetType extends DialogWidgetType
{
    /**
     * The one and only instance of the {@link LimitationStateDialogWidget} type.
     */
    public static final LimitationStateDialogWidgetType INSTANCE = new LimitationStateDialogWidgetType();

    /**
     * The singleton constructor initializes the type with name
     * "limitation_state_dialog_widget" and type name ID 3496.
     */
    private LimitationStateDialogWidgetType()
    {
        super ("limitation_state_dialog_widget", 3496); //$NON-NLS-1$
    }

    @Override
    public void initBaseType()
    {
        setBaseType (DialogWidgetType.BASE_TYPE);
    }

    @Override
    protected void collectDescriptors (List descriptors)
    {
        // Only the inherited descriptors are collected; this type declares no parameters of its
        // own.
        super.collectDescriptors (descriptors);
    }

    @Override
    public void initialize()
    {
        super.initialize();
    }

    @Override
    public Class getObjectClass()
    {
        return LimitationStateDialogWidget.class;
    }

    protected LimitationStateDialogWidget newInstance()
    {
        return new LimitationStateDialogWidget();
    }

    @Override
    public String getModuleName()
    {
        return "limitations"; //$NON-NLS-1$
    }

    @Override
    protected AbstractDialogWidget createDialogWidget()
    {
        // Each factory override builds a new object, so callers never share an instance.
        return newInstance();
    }

    @Override
    protected PopupWidget createPopupWidget()
    {
        return newInstance();
    }

    @Override
    protected ContainerWidget createContainerWidget()
    {
        return newInstance();
    }

    @Override
    protected LayoutWidget createLayoutWidget()
    {
        return newInstance();
    }

    @Override
    protected DataValue createDataValue()
    {
        return newInstance();
    }

}
