package unnamed;

/**
 * A source of presets: what kind of preset it holds, in which file type, and the filter that
 * finds its files.
 */
public interface PresetSource
{
    PresetType getPresetType();

    FileType getFileType();

    /**
     * Gives the file filter that finds this source's files.
     */
    FileFilter getMetadata();
}
