package unnamed;

/**
 * A component that takes room in a layout and paints nothing.
 */
public class Spacer extends Component
{
    public static Spacer create()
    {
        final Spacer spacer = new Spacer();
        // initComponent runs before the spacer is returned. The protected constructor makes
        // callers come through create.
        spacer.initComponent();
        return spacer;
    }

    protected Spacer()
    {
    }
}
