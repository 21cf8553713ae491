/*
 * Collects the dialog settings from the base FileDialog (parent window, starting directory,
 * initial file name, whether files and directories may be picked, and the filter extensions) and
 * starts a FileDialogThread with them, so runDialog returns without waiting. The chosen paths or a
 * cancel come back through handleFileSelection and handleCancel. Both post a task to the display
 * with asyncExec rather than handling the result on the calling thread. showNative is declared
 * native and takes the same settings plus flags for multiple selection, directory creation and
 * saving.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.windowing_system.FileDialog;
import com.drarovan.windowing_system.FileDialogType;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import unnamed.Asserts;
import unnamed.FileFilter;

class CocoaFileDialog
  extends FileDialog
{
  public CocoaFileDialog(final CocoaDisplay display)
  {
    super(display);
  }

  @Override
  protected void runDialog()
  {
    final CocoaTitledWindowHandle parentWindow = (CocoaTitledWindowHandle)getParentWindow();

    final File initialFile = getInitialFile();
    final boolean hasInitialFile = initialFile != null;

    final File initialDirectoryAsFile = getInitialDirectory();

    String initialDirectory = null;
    try {
      // The directory is passed on as a file URL string; a MalformedURLException leaves it null,
      // and the dialog then opens without a starting directory.
      initialDirectory = initialDirectoryAsFile != null ? initialDirectoryAsFile.toURI().toURL().toString() : null;
    }
    catch (MalformedURLException ignored) {
    }

    String initialFileName = null;
    if (hasInitialFile) {
      initialFileName = initialFile.getName();
      // An explicit initial directory takes precedence; otherwise the initial file's parent is
      // used, e.g. initial file /a/b.txt with no directory gives name "b.txt" and the URL of /a.
      if (initialDirectoryAsFile == null) {
        try {
          final File parentFile = initialFile.getParentFile();
          if (parentFile != null)
            initialDirectory = parentFile.toURI().toURL().toString();
        }
        catch (MalformedURLException ignored) {
        }
      }
    }

    final FileDialogType dialogType = getDialogType();

    // FILE_OR_DIRECTORY sets both flags, FILE_ONLY only files, DIRECTORY_ONLY only directories;
    // any other type leaves both false.
    final boolean allowFiles = dialogType == FileDialogType.FILE_OR_DIRECTORY
      || dialogType == FileDialogType.FILE_ONLY;
    final boolean allowDirectories = dialogType == FileDialogType.FILE_OR_DIRECTORY
      || dialogType == FileDialogType.DIRECTORY_ONLY;

    // Stays null when there are no filters, which differs from an empty list; the extensions of
    // all filters are flattened into one list in order, duplicates kept.
    List<String> fileExtensions = null;
    if (hasFilters()) {
      fileExtensions = new ArrayList<>();

      for (final FileFilter filter : this.filters) {
        final String[] extensions = filter.getExtensions();
        for (final String extension : extensions)
          fileExtensions.add(extension);
      }
    }

    new FileDialogThread(this, "Mac File Dialog", fileExtensions,
      parentWindow, allowFiles, allowDirectories, initialDirectory, initialFileName).start();
  }

  final native void showNative(final long parentHandle, final String title, final boolean allowFiles,
    final boolean allowDirectories, final boolean allowMultipleFiles, final boolean allowCreatingDirectories,
    final boolean forSaving, final String[] fileExtensions, final String initialDirectory,
    final String initialFileName);

  protected void handleFileSelection(final String[] selectedFiles)
  {
    assert Asserts.ensure(selectedFiles.length > 0);
    // With assertions disabled, an empty selection is handled as a cancel instead of an empty
    // result.
    if (selectedFiles.length == 0)
      handleCancel();
    else
      getDisplay().asyncExec(new FileDialogResultTask(this, selectedFiles));
  }

  protected void handleCancel()
  {
    getDisplay().asyncExec(new FileDialogCancelTask(this));
  }

  Thread thread = null;
}
