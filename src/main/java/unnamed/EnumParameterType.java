package unnamed;

/**
 * Descriptor of an enum parameter: an enum kind whose hook describes each value by
 * {@link #applyValue(EnumValueContext)}.
 */
public abstract class EnumParameterType extends EnumType
{
    protected EnumParameterType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected void applyMode(final EnumValueContext context)
    {
        // The base hook is routed here, so subclasses describe each value in applyValue rather
        // than by overriding applyMode.
        applyValue(context);
    }

    protected abstract void applyValue(EnumValueContext context);
}
