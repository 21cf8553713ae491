/*
 * Turns native path strings from a file dialog into Files and keeps those the dialog accepts. It
 * then either completes the dialog with the kept files or cancels it when none remain.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.windowing_system.FileSelectionMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileFilter;
import unnamed.PathUtils;

class FileDialogResultTask implements Runnable {

    final String[] paths;
    final CocoaFileDialog dialog;

    FileDialogResultTask(CocoaFileDialog dialog, final String[] paths) {
        super();
        this.dialog = dialog;
        this.paths = paths;
    }

    @Override
    public void run() {
        // Filter paths according to operation mode
        final List<File> filesSelected = new ArrayList<>(paths.length);
        // A path is kept if the dialog accepts all files, if it is a directory in directory-only
        // mode, if there are no filters, or if any filter accepts it; with one filter that rejects
        // the file, the file is dropped.
        for (String filePath : paths) {
            final File file = new File(PathUtils.toNativePath(filePath));
            if (dialog.acceptsAllFiles()) {
                filesSelected.add(file);
                continue;
            } else if ((dialog.getSelectionMode() == FileSelectionMode.DIRECTORY_ONLY) &&
                    file.isDirectory()) {
                filesSelected.add(file);
                continue;
            }
            // The labelled block lets the first accepting filter add the file once and skip the
            // remaining filters.
            skipLoop:
            {
                if (!dialog.filters.isEmpty()) {
                    for (FileFilter fileFilter : dialog.filters) {
                        if (fileFilter.accept(file)) {
                            filesSelected.add(file);
                            break skipLoop;
                        }
                    }
                } else {
                    // No file filter - no suffix-dependent rejection
                    filesSelected.add(file);
                }
            }
        }
        // An empty result, including one from an empty paths array, cancels the dialog instead of
        // completing it with no files.
        if (!filesSelected.isEmpty()) {
            dialog.complete(filesSelected);
        } else {
            dialog.cancel();
        }
    }
}
