package unnamed;

/**
 * The rule that gives items their alternate default.
 */
public class AlternateRule extends AbstractRuleBase
{
    /**
     * One shared instance; the constructor is protected so subclasses can still be made.
     */
    private static final AlternateRule INSTANCE = new AlternateRule();

    public static AlternateRule getInstance()
    {
        return INSTANCE;
    }

    protected AlternateRule()
    {
        super("alternate_rule");
    }
}
