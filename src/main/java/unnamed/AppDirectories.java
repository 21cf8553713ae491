package unnamed;

import java.io.File;

/**
 * The program's folders under the user's data folder; the setting "drarovan.data.dir" points them elsewhere.
 */
public final class AppDirectories
{
    private AppDirectories()
    {
    }

    public static File getUserDataDirectory()
    {
        final String dir = System.getProperty("drarovan.data.dir");
        // When the property is set, it replaces the default folder entirely.
        if (dir != null)
            return new File(dir);
        return new File(System.getProperty("user.home"), ".drarovan");
    }

    public static File getPluginStateDirectory()
    {
        // Only builds the path; nothing here creates the folder.
        return new File(getUserDataDirectory(), "plugin-states");
    }
}
