package unnamed;

/**
 * The rule that shares one default among all items.
 */
public class SingletonRule extends AbstractRuleBase
{
    /**
     * Created eagerly when the class loads; getInstance always returns it.
     */
    private static final SingletonRule INSTANCE = new SingletonRule();

    public static SingletonRule getInstance()
    {
        return INSTANCE;
    }

    protected SingletonRule()
    {
        super("singleton_rule");
    }
}
