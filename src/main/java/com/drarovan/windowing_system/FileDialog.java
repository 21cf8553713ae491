package com.drarovan.windowing_system;

import static unnamed.Diagnostics.check;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import unnamed.FileFilter;

/**
 * A platform dialog that lets the user choose files or directories. The caller sets it up, then {@link #show(Consumer)} runs it; the
 * chosen files, or an empty list when the user cancelled, go to the callback on the event dispatch thread.
 */
public abstract class FileDialog {
    private final Display display;
    public final List<FileFilter> filters = new ArrayList<>();
    private TitledWindowHandle parentWindow;
    private String title = "";
    private File initialFile;
    private File initialDirectory;
    /**
     * Defaults: a file-only dialog selecting files, one at a time, for opening.
     */
    private FileDialogType dialogType = FileDialogType.FILE_ONLY;
    private FileSelectionMode selectionMode = FileSelectionMode.FILES_ONLY;
    private boolean acceptsAllFiles;
    private boolean multipleSelection;
    private boolean forSaving;
    private Consumer<List<File>> callback;

    protected FileDialog(final Display display) {
        assert check(display != null);
        this.display = display;
    }

    public Display getDisplay() {
        return display;
    }

    public TitledWindowHandle getParentWindow() {
        return parentWindow;
    }

    public void setParentWindow(final TitledWindowHandle parentWindow) {
        this.parentWindow = parentWindow;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public File getInitialFile() {
        return initialFile;
    }

    public void setInitialFile(final File initialFile) {
        this.initialFile = initialFile;
    }

    public File getInitialDirectory() {
        return initialDirectory;
    }

    public void setInitialDirectory(final File initialDirectory) {
        this.initialDirectory = initialDirectory;
    }

    public FileDialogType getDialogType() {
        return dialogType;
    }

    public void setDialogType(final FileDialogType dialogType) {
        this.dialogType = dialogType;
    }

    public FileSelectionMode getSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(final FileSelectionMode selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * Whether every chosen path is accepted, whatever the filters say.
     */
    public boolean acceptsAllFiles() {
        return acceptsAllFiles;
    }

    public void setAcceptsAllFiles(final boolean acceptsAllFiles) {
        this.acceptsAllFiles = acceptsAllFiles;
    }

    public boolean isMultipleSelection() {
        return multipleSelection;
    }

    public void setMultipleSelection(final boolean multipleSelection) {
        this.multipleSelection = multipleSelection;
    }

    public boolean isForSaving() {
        return forSaving;
    }

    public void setForSaving(final boolean forSaving) {
        this.forSaving = forSaving;
    }

    public void addFilter(final FileFilter filter) {
        filters.add(filter);
    }

    public boolean hasFilters() {
        return !filters.isEmpty();
    }

    /**
     * Runs the dialog; {@code callback} gets its answer once.
     */
    public void show(final Consumer<List<File>> callback) {
        assert check(callback != null);
        // Only one show at a time; finish clears the callback, so the dialog can be shown again
        // afterwards.
        assert check(this.callback == null);
        this.callback = callback;
        // The callback is reached only through complete() or cancel().
        runDialog();
    }

    protected abstract void runDialog();

    /**
     * Ends the dialog with the chosen files.
     */
    public void complete(final List<File> files) {
        // Copies, so later changes to the caller's list don't reach the callback.
        finish(new ArrayList<>(files));
    }

    /**
     * Ends the dialog without a choice.
     */
    public void cancel() {
        // The empty list is immutable; the callback must not change it.
        finish(Collections.emptyList());
    }

    private void finish(final List<File> files) {
        final Consumer<List<File>> answer = callback;
        // Cleared before the callback runs, so the callback may show the dialog again and a second
        // complete or cancel answers nothing.
        callback = null;
        assert check(answer != null);
        // With assertions off, a finish with no pending callback is ignored.
        if (answer != null) {
            answer.accept(files);
        }
    }
}
