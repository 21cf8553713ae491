package unnamed;

/**
 * Kind of a parameter, UNKNOWN until it is known: a descriptor with a name and an ordinal-like id
 * (the first commit uses the kinds both as constants and as the descriptor of a parameter).
 */
public class ParameterKind extends BaseObjectType
    implements KindInfo, KindDescriptor
{
    public static final ParameterKind UNKNOWN = new ParameterKind("unknown", 0);

    public static final ParameterKind DEFAULT = new ParameterKind("default", 1);

    public static final ParameterKind BUTTON = new ParameterKind("button", 2);

    public static final ParameterKind OBSERVABLE = new ParameterKind("observable", 3);

    public static final ParameterKind INSTANCE = DEFAULT;

    protected ParameterKind(final String name, final int id)
    {
        super(name, id);
    }
}
