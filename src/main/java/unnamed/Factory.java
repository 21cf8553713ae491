package unnamed;

/**
 * Descriptor of the button skins: the fields that hold a skin's target and its three inputs, and
 * the keys of its priority, index and scale.
 */
public class Factory extends Context3
{
    /**
     * The single instance, under the name button_skin with id 0.
     */
    public static final Factory INSTANCE = new Factory("button_skin", 0);

    protected Factory(final String name, final int id)
    {
        super(name, id);
    }

    /** The target is shared with the font set that holds it, so the skin does not own it. */
    public ReferenceProperty targetField()
    {
        return field("target", ReferenceStrength.SHARED);
    }

    /**
     * The three inputs use field without a strength, unlike the target, which is SHARED.
     */
    public ReferenceProperty firstInputField()
    {
        return field("first_input");
    }

    public ReferenceProperty secondInputField()
    {
        return field("second_input");
    }

    public ReferenceProperty thirdInputField()
    {
        return field("third_input");
    }

    /**
     * Priority, index and scale are plain keys, not reference fields.
     */
    public DescriptorKey priorityField()
    {
        return key("priority");
    }

    public DescriptorKey indexField()
    {
        return key("index");
    }

    public DescriptorKey scaleField()
    {
        return key("scale");
    }
}
