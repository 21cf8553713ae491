package com.drarovan.base.io;

import java.io.File;

import unnamed.FileType;

/**
 * Where a resource such as a sample lies: a file on disk, or a virtual location without a file.
 */
public class ResourceUrl
{
    private final String location;
    private final File file;
    private final FileType fileType;

    private ResourceUrl(String location, File file, FileType fileType)
    {
        this.location = location;
        this.file = file;
        this.fileType = fileType;
    }

    public static ResourceUrl forFile(File file, FileType fileType)
    {
        // The location is the file's path.
        return new ResourceUrl(file.getPath(), file, fileType);
    }

    public static ResourceUrl forVirtual(String location, FileType fileType)
    {
        // A null file marks the location as virtual.
        return new ResourceUrl(location, null, fileType);
    }

    public String getLocation()
    {
        return location;
    }

    public File getFile()
    {
        return file;
    }

    public boolean isVirtual()
    {
        return file == null;
    }

    public FileType getFileType()
    {
        return fileType;
    }

    /** The last part of the location. */
    public String getName()
    {
        // Both '/' and the platform separator are looked for. With none, lastIndexOf gives -1 and
        // the whole location is returned; a location ending in a separator gives an empty name.
        final int slash = Math.max(location.lastIndexOf('/'), location.lastIndexOf(File.separatorChar));
        return location.substring(slash + 1);
    }

    @Override
    public String toString()
    {
        return location;
    }
}
