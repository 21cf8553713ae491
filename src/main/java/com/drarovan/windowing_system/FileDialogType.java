package com.drarovan.windowing_system;

/**
 * What a file dialog lets the user choose.
 */
public enum FileDialogType {
    /**
     * FILE_OR_DIRECTORY lets one dialog return either kind of path.
     */
    FILE_ONLY, DIRECTORY_ONLY, FILE_OR_DIRECTORY
}
