package unnamed;

/**
 * Names of the undo steps of edits, by the context the edit was started from.
 */
public final class EditNames
{
    private EditNames()
    {
    }

    /** The context's own name when it has one, else the name of a plain edit. */
    public static String forContext(final ActionContext context)
    {
        // A Named context wins even when its name is null; any other context gets the plain name.
        if (context instanceof Named)
            return ((Named) context).getName();
        return "Edit";
    }

    /** An action context that names the undo steps made in it. */
    public interface Named
    {
        String getName();
    }
}
