package unnamed;

/**
 * The modulated theme value that the program creates and copies: its modulator is a button skin
 * built from the definition it is given.
 */
public class ModulatedValueNode extends ModulatedValue
{
    public static ModulatedValueNode create(final Target4 target, final Container2 container,
        final ButtonDefinition definition)
    {
        final ModulatedValueNode node = new ModulatedValueNode();
        // The definition is stored before configure and activate, so it is in place if either of
        // them builds the modulator.
        node.definition = definition;
        node.configure(target, container, 0, 0, 0, 0, 0);
        node.activate();
        return node;
    }

    protected ModulatedValueNode()
    {
    }

    @Override
    protected ButtonSkin createModulator()
    {
        assert Assert3.check(definition != null);
        // The skin is named after the node's context, and the null check holds only with
        // assertions on.
        return ButtonSkin.create(getContext().getName(), definition);
    }

    @Override
    public Context4 getParameterSource()
    {
        return getContext();
    }

    private ButtonDefinition definition;
}
