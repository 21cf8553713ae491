package unnamed;

/**
 * Empty components that take the room left in a row, pushing what follows to the end.
 */
public final class Spacers
{
    private Spacers()
    {
    }

    public static Component create()
    {
        final ParameterSnapshot6 spacer = ParameterSnapshot6.create(0);
        // The expanding policy makes it take the room left in the row, pushing later components to
        // the end.
        spacer.setSizePolicy(SizePolicy.EXPANDING);
        return spacer;
    }
}
