package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the model objects ({@link AbstractModelObject}): the fields of their four ports and
 * parent track with the strength of each, and the keys of their value and enabled flag.
 */
public class ModelObjectKind extends Context
    implements AbstractNodeKind, BaseObjectKind, TypeInfo, ParameterSource
{
    /**
     * The shared descriptor, named model_object with id 0.
     */
    public static final ModelObjectKind DEFAULT = new ModelObjectKind("model_object", 0);

    protected ModelObjectKind(final String name, final int id)
    {
        super(name, id);
        // The four port fields are strong. The parent track field is only shared, so a model
        // object's link to its track is weaker than its link to its ports. The fields are final,
        // so they must all be set in this constructor; the order among them does not matter.
        leftContext = new FieldContext(this, "left_port", ReferenceStrength.STRONG);
        rightContext = new FieldContext(this, "right_port", ReferenceStrength.STRONG);
        inputContext = new FieldContext(this, "input_port", ReferenceStrength.STRONG);
        outputContext = new FieldContext(this, "output_port", ReferenceStrength.STRONG);
        parentTrackContext = new FieldContext(this, "parent_track", ReferenceStrength.SHARED);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must name the class that createInstance builds.
        return BasicModelObject.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        // Must match getInstanceClass.
        return new BasicModelObject();
    }

    public FieldContext getLeftContext()
    {
        return leftContext;
    }

    public FieldContext getRightContext()
    {
        return rightContext;
    }

    public FieldContext getInputContext()
    {
        return inputContext;
    }

    public FieldContext getOutputContext()
    {
        return outputContext;
    }

    public FieldContext getParentTrackContext()
    {
        return parentTrackContext;
    }

    public DescriptorKey getValueContext()
    {
        // Looked up by key name on each call, unlike the field contexts created once in the
        // constructor.
        return key("value");
    }

    public DescriptorKey getEnabledContext()
    {
        return key("enabled");
    }

    private final FieldContext leftContext;
    private final FieldContext rightContext;
    private final FieldContext inputContext;
    private final FieldContext outputContext;
    private final FieldContext parentTrackContext;
}
