/*
 * Runnable that cancels the given file dialog when run.
 */
package com.drarovan.mac_windowing_system;

class FileDialogCancelTask implements Runnable {
    final CocoaFileDialog dialog;

    FileDialogCancelTask(final CocoaFileDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.cancel();
    }
}
