package unnamed;

/**
 * A kind of file, known by its name extension.
 */
public class FileType
{
    public static final FileType VST3_PRESET = new FileType("vstpreset");

    private final String extension;

    protected FileType(String extension)
    {
        this.extension = extension;
    }

    public String getExtension()
    {
        return extension;
    }

    /**
     * Whether a file name has this type's extension.
     */
    public boolean matches(String fileName)
    {
        // Only the file name is lowercased, so the extension must be given in lower case to match,
        // as vstpreset is.
        return fileName.toLowerCase(java.util.Locale.ROOT).endsWith("." + extension);
    }
}
