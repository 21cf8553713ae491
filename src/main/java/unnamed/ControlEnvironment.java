package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the coloured controls: the fields their view, active state, colours and curves are
 * recorded and notified under.
 */
public class ControlEnvironment extends Context2
    implements ModelObjectType, PropertyOwnerType, IdentifiableType, UndoableType, PersistentType
{
    /**
     * The one shared descriptor of coloured controls, with id 0.
     */
    public static final ControlEnvironment INSTANCE = new ControlEnvironment("colored_control", 0);

    protected ControlEnvironment(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        return ControlCore.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        // Uses create rather than new, so each control comes back initialized and with its view
        // set up.
        return ControlCore.create();
    }

    /** The field that owns the control's view. */
    public ReferenceProperty viewField()
    {
        return viewField;
    }

    /**
     * The colour, curve and active keys are looked up by name on each call. The view reference is
     * created once and held in a field.
     */
    public DescriptorKey activeField()
    {
        return key("active");
    }

    public DescriptorKey primaryColorField()
    {
        return key("primary_color");
    }

    public DescriptorKey secondaryColorField()
    {
        return key("secondary_color");
    }

    public DescriptorKey backgroundColorField()
    {
        return key("background_color");
    }

    public DescriptorKey textColorField()
    {
        return key("text_color");
    }

    public DescriptorKey curveTypeField()
    {
        return key("curve_type");
    }

    public DescriptorKey fadeCurveTypeField()
    {
        return key("fade_curve_type");
    }

    public DescriptorKey highlightColorField()
    {
        return key("highlight_color");
    }

    /**
     * Declared STRONG, so the control owns its view through this field.
     */
    private final ReferenceProperty viewField = new ReferenceProperty(this, "view", ReferenceStrength.STRONG);
}
