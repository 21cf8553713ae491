package unnamed;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads the program's native libraries once each. A library is looked for at the path in the
 * system property "drarovan.native.NAME", then in the directory in "drarovan.native.dir", then on
 * java.library.path.
 */
public final class NativeLoader
{
    /**
     * This is the one loader in the program, so every caller shares the same set of loaded names.
     */
    public static NativeLoader getInstance ()
    {
        return INSTANCE;
    }

    private NativeLoader ()
    {
    }

    /** Loads the named library unless it is already loaded; throws UnsatisfiedLinkError if it can't be. */
    public synchronized void register (String name)
    {
        if (loaded.contains (name))
            return;
        // A per-library path comes first. The directory is used only when the mapped file exists
        // there; System.mapLibraryName turns "foo" into "libfoo.so" on Linux or "foo.dll" on
        // Windows.
        final String path = System.getProperty ("drarovan.native." + name);
        final String dir = System.getProperty ("drarovan.native.dir");
        if (path != null)
        {
            System.load (new File (path).getAbsolutePath ());
        }
        else if (dir != null && new File (dir, System.mapLibraryName (name)).isFile ())
        {
            System.load (new File (dir, System.mapLibraryName (name)).getAbsolutePath ());
        }
        else
        {
            System.loadLibrary (name);
        }
        log.info ("Loaded native library " + name);
        // The name is added only after a load has returned, so a failed load leaves it out and a
        // later call tries again.
        loaded.add (name);
    }

    public synchronized boolean isRegistered (String name)
    {
        return loaded.contains (name);
    }

    /**
     * INSTANCE is created before log is set, so the constructor must not use log.
     */
    private static final NativeLoader INSTANCE = new NativeLoader ();
    private static final Log log = Log.get ("native");

    private final Set<String> loaded = new HashSet<> ();
}
