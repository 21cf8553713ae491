package unnamed;

import java.io.File;

/**
 * A file that zip entries are written to.
 */
public final class TargetFile
{
    private final File file;

    private TargetFile(File file)
    {
        this.file = file;
    }

    public static TargetFile of(File file)
    {
        return new TargetFile(file);
    }

    public File getFile()
    {
        return file;
    }

    /**
     * Returns the target for the entry name below this one.
     */
    public TargetFile resolve(String name)
    {
        // The name becomes a child path of this file; a new target is returned and this one stays
        // unchanged.
        return new TargetFile(new File(file, name));
    }

    @Override
    public String toString()
    {
        return file.toString();
    }
}
