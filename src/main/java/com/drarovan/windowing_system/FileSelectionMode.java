package com.drarovan.windowing_system;

/**
 * Which of the chosen paths a file dialog accepts.
 */
public enum FileSelectionMode {
    /**
     * These names differ from FileDialogType's, so converting between the two with valueOf fails.
     */
    FILES_ONLY, DIRECTORY_ONLY, FILES_AND_DIRECTORIES
}
