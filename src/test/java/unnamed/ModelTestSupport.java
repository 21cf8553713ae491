package unnamed;

import com.drarovan.ramona.core.ChangeGuard;

/**
 * Set-up steps the model tests share: nodes created by their descriptor's name, edits made
 * within a change bracket.
 */
final class ModelTestSupport
{
    private ModelTestSupport()
    {
    }

    static <T> T create(final String kind)
    {
        Descriptors.registerAll();
        @SuppressWarnings("unchecked")
        final T node = (T) ParameterSource3.forName(kind).create();
        return node;
    }

    /** Makes the edit between ChangeGuard.begin() and end(); the changes stay readable after. */
    static void inChange(final Runnable edit)
    {
        // begin is outside the try so that end runs only after begin has succeeded.
        ChangeGuard.begin();
        try
        {
            edit.run();
        }
        finally
        {
            // In finally so that a failing edit does not leave the bracket open for later tests.
            ChangeGuard.end();
        }
    }
}
