package unnamed;

/**
 * The rule that gives items their default.
 */
public class DefaultRule extends AbstractRuleBase
{
    /**
     * The shared instance, named "default_rule"; the constructor stays open to subclasses.
     */
    private static final DefaultRule INSTANCE = new DefaultRule();

    public static DefaultRule getInstance()
    {
        return INSTANCE;
    }

    protected DefaultRule()
    {
        super("default_rule");
    }
}
