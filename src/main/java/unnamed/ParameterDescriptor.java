package unnamed;

/**
 * Descriptor of the parameter objects: the keys of their label and of their sound-shaping values
 * (volume, pan, envelope, dynamics, modulation, drive, mix, filter, speed and tone).
 */
public class ParameterDescriptor extends Context implements ContainerDescriptor, ModelObjectDescriptor,
    ModelElementDescriptor, ModelItemDescriptor, ModelEntityDescriptor, AbstractNodeDescriptor, ParameterLookup,
    ParameterSource7
{
    /**
     * This anonymous subclass is the only place that ties the shared instance to Parameter12; each
     * createInstance call returns a new node.
     */
    public static final ParameterDescriptor INSTANCE = new ParameterDescriptor("parameter_object", 0)
    {
        @Override
        protected com.drarovan.ramona.core.AbstractNode createInstance()
        {
            return new Parameter12();
        }
    };

    /**
     * Protected so that subclasses such as the one above can reuse the descriptor under another
     * name and id.
     */
    protected ParameterDescriptor(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Each key is built from a fixed property name, so changing a string changes which stored
     * property the getter refers to.
     */
    public DescriptorKey labelField()
    {
        return key("label");
    }

    public DescriptorKey volumeField()
    {
        return key("volume");
    }

    public DescriptorKey panField()
    {
        return key("pan");
    }

    public DescriptorKey attackField()
    {
        return key("attack");
    }

    public DescriptorKey decayField()
    {
        return key("decay");
    }

    /**
     * Ratio sits among the envelope keys but is its own property, separate from attack, decay,
     * sustain and release.
     */
    public DescriptorKey ratioField()
    {
        return key("ratio");
    }

    public DescriptorKey sustainField()
    {
        return key("sustain");
    }

    public DescriptorKey releaseField()
    {
        return key("release");
    }

    public DescriptorKey thresholdField()
    {
        return key("threshold");
    }

    public DescriptorKey kneeField()
    {
        return key("knee");
    }

    public DescriptorKey offsetField()
    {
        return key("offset");
    }

    public DescriptorKey depthField()
    {
        return key("depth");
    }

    public DescriptorKey rateField()
    {
        return key("rate");
    }

    public DescriptorKey widthField()
    {
        return key("width");
    }

    public DescriptorKey driveField()
    {
        return key("drive");
    }

    public DescriptorKey mixField()
    {
        return key("mix");
    }

    public DescriptorKey cutoffField()
    {
        return key("cutoff");
    }

    public DescriptorKey resonanceField()
    {
        return key("resonance");
    }

    public DescriptorKey speedField()
    {
        return key("speed");
    }

    public DescriptorKey toneField()
    {
        return key("tone");
    }

    // Fields of the ranged parameters

    public DescriptorKey minimumField()
    {
        return key("minimum");
    }

    public DescriptorKey maximumField()
    {
        return key("maximum");
    }

    public DescriptorKey curveField()
    {
        return key("curve");
    }

    public DescriptorKey unitField()
    {
        return key("unit");
    }

    /**
     * The scale key here belongs to this descriptor, even where another descriptor uses the same
     * name.
     */
    public DescriptorKey scaleField()
    {
        return key("scale");
    }

    public DescriptorKey secondaryCurveField()
    {
        return key("secondary_curve");
    }

    public DescriptorKey secondaryUnitField()
    {
        return key("secondary_unit");
    }

    /**
     * Visible and hidden are separate keys; nothing in this class keeps one the inverse of the
     * other.
     */
    public DescriptorKey visibleField()
    {
        return key("visible");
    }

    public DescriptorKey editableField()
    {
        return key("editable");
    }

    /**
     * Active, editable, locked and muted are each their own flag key; setting one does not set any
     * other.
     */
    public DescriptorKey activeField()
    {
        return key("active");
    }

    public DescriptorKey lockedField()
    {
        return key("locked");
    }

    public DescriptorKey mutedField()
    {
        return key("muted");
    }

    public DescriptorKey hiddenField()
    {
        return key("hidden");
    }

    public DescriptorKey invertedField()
    {
        return key("inverted");
    }

    public DescriptorKey selectedField()
    {
        return key("selected");
    }
}
