package unnamed;

/**
 * A parameter scale chained through a module: its range is the range of what the module's target
 * delegates to.
 */
public class ChainedParam extends ParameterScale
{
    private final ChainModule module;

    public ChainedParam(final ChainModule module)
    {
        // The module is required and fixed; the scale's range follows its target.
        assert Checks.check(module != null);
        this.module = module;
    }

    public ChainModule getModule()
    {
        return module;
    }
}
