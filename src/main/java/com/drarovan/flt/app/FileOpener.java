package com.drarovan.flt.app;

import com.drarovan.base.async.Callback;
import com.drarovan.flt.document.core.master.LoadedDocument;
import com.drarovan.windowing_system.Display;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;

import unnamed.AppDirectories;
import unnamed.ApplicationEvent;
import unnamed.DocumentLoader;
import unnamed.Log;
import unnamed.OpenFilesEvent;
import unnamed.SessionContext;

/**
 * Opens the files that the platform asks the program to open ({@link OpenFilesEvent}): an archive is installed, its
 * plug-in states going to the plug-in state folder; any other file is loaded as a document, which opens a session on it.
 * A file that does not exist is reported and changes nothing.
 */
public final class FileOpener implements Consumer<ApplicationEvent> {
    private static final Log log = Log.get("application");

    private final Application application;
    private DocumentLoader loader;

    private FileOpener(final Application application) {
        this.application = application;
    }

    /** Listens on the display for the files the platform asks the program to open. */
    static FileOpener register(final Application application, final Display display) {
        final FileOpener opener = new FileOpener(application);
        ApplicationEvent.addListener(display, opener);
        return opener;
    }

    @Override
    public void accept(final ApplicationEvent event) {
        if (event instanceof OpenFilesEvent) {
            // open catches an IOException for its own path, so the remaining paths still open.
            for (final String path : ((OpenFilesEvent) event).getPaths()) {
                open(new File(path));
            }
        }
    }

    private void open(final File file) {
        // isFile is false for a directory as well as for a missing path, so a directory is also
        // reported as no such file.
        if (!file.isFile()) {
            log.warn("Cannot open " + file + ": no such file");
            return;
        }
        try {
            if (isArchive(file)) {
                // Installs into the user data directory.
                application.installArchive(file, AppDirectories.getUserDataDirectory());
                log.info("Installed " + file);
            } else {
                load(file);
            }
        } catch (final IOException e) {
            log.error("Cannot open " + file, e);
        }
    }

    /** An archive is a zip file, the form the archive extractor reads. */
    private static boolean isArchive(final File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            // readNBytes returns fewer than 4 bytes for a shorter file, which is then never an
            // archive. The four bytes are the zip local file header signature: 'P', 'K', 3, 4.
            final byte[] magic = in.readNBytes(4);
            return magic.length == 4 && magic[0] == 'P' && magic[1] == 'K' && magic[2] == 3 && magic[3] == 4;
        }
    }

    /**
     * Loads the file as a document: the loader's handler opens and starts a session on it. The code reads no document file
     * format, so the loaded document's content is the file itself.
     */
    private void load(final File file) {
        // A new loader is made for each file, and its handler gets the document at once.
        final DocumentLoader documentLoader = new DocumentLoader(new SessionContext(), application, null, null,
            application.getDisplay()::asyncExec, null, null, null, application.getDocumentService());
        documentLoader.createHandler(new Callback() {
            @Override
            public void taskCompleted() {
                log.info("Opened " + file);
            }

            @Override
            public void taskFailed(final String reason) {
                log.warn("Cannot open " + file + ": " + reason);
            }
        }).documentLoaded(new LoadedDocument(file));
        // Set only after documentLoaded returns, so during loading getLoader still returns the
        // previous loader or null.
        loader = documentLoader;
    }

    /** The loader of the document opened last, or null. */
    public DocumentLoader getLoader() {
        return loader;
    }
}
