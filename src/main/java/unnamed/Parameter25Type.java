package unnamed;

/**
 * Singleton type of {@link Parameter25}.
 */
public class Parameter25Type extends ParameterDelegate
{
    public static final Parameter25Type INSTANCE = new Parameter25Type();

    /**
     * Private, so INSTANCE is the only Parameter25Type.
     */
    private Parameter25Type()
    {
        super("modulated_parameter", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must name the same class that createInstance builds.
        return Parameter25.class;
    }

    @Override
    protected Parameter25 createInstance()
    {
        return new Parameter25();
    }
}
