package unnamed;

/**
 * Mode of a node or parameter; the default mode also stands as the descriptor of the items that
 * have no mode of their own.
 */
public class Mode extends ParameterType9 implements ModeHandle, ContextBase
{
    public static final Mode NONE = new Mode("mode_none");

    public static final Mode NORMAL = new Mode("mode_normal");

    public static final Mode DEFAULT = new Mode("mode_default");

    public static final Mode NEVER = new Mode("mode_never");

    public static final Mode UNSUPPORTED = new Mode("mode_unsupported");

    protected Mode(final String name)
    {
        // Every mode hands the id 0 to its supertype, whatever its name.
        super(name, 0);
    }
}
