package com.drarovan.mac_windowing_system;

import java.util.List;

/**
 * Shows the native panel of a file dialog; the native side answers through the dialog's handleFileSelection or handleCancel.
 */
class FileDialogThread extends Thread {
    final CocoaFileDialog dialog;
    final List<String> fileExtensions;
    final CocoaTitledWindowHandle parentWindow;
    final boolean allowFiles;
    final boolean allowDirectories;
    final String initialDirectory;
    final String initialFileName;

    FileDialogThread(final CocoaFileDialog dialog, final String name, final List<String> fileExtensions,
                     final CocoaTitledWindowHandle parentWindow, final boolean allowFiles, final boolean allowDirectories,
                     final String initialDirectory, final String initialFileName) {
        super(name);
        this.dialog = dialog;
        this.fileExtensions = fileExtensions;
        this.parentWindow = parentWindow;
        this.allowFiles = allowFiles;
        this.allowDirectories = allowDirectories;
        this.initialDirectory = initialDirectory;
        this.initialFileName = initialFileName;
        // The dialog learns of its thread as soon as this is built, before start is called.
        dialog.thread = this;
    }

    @Override
    public void run() {
        // A null list of extensions reaches the native side as null, not as an empty array.
        final String[] extensions = fileExtensions == null ? null : fileExtensions.toArray(new String[0]);
        // Read once, so both arguments that take it carry the same value.
        final boolean forSaving = dialog.isForSaving();
        // Without a parent window the native handle 0 is passed.
        dialog.showNative(parentWindow != null ? parentWindow.nativeWindow : 0, dialog.getTitle(), allowFiles, allowDirectories,
            dialog.isMultipleSelection(), forSaving, forSaving, extensions, initialDirectory, initialFileName);
    }
}
