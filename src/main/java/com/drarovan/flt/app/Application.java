package com.drarovan.flt.app;

import com.drarovan.flt.control_surface.ControllerExtensionHost;
import com.drarovan.flt.control_surface.proxy.TransportProxy;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.ErrorHandler;
import com.drarovan.windowing_system.EventLoop;
import com.drarovan.windowing_system.ScreenInfo;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowingSystem;

import com.drarovan.flt.library.metadata.master.AacMetadataType;
import com.drarovan.flt.library.metadata.master.ClapDeviceIdMetadata;
import com.drarovan.flt.library.metadata.master.MetadataType;
import com.drarovan.flt.prefs.Preferences;

import unnamed.ArchiveExtractor;
import unnamed.ConditionEvaluator;
import unnamed.Log;
import unnamed.ServiceContext;
import unnamed.ServiceHost;
import unnamed.TargetFile;

/**
 * The program: it creates the display of the windowing system, opens the main window and runs the display's event loop until the
 * program quits.
 */
public class Application implements ErrorHandler {
    private static final Log log = Log.get("application");

    private static final String HOST_ID = "Program";
    private static final String HOST_VERSION = "1.0";
    private static final String IDENTIFIER = "com.drarovan.flt";
    private static final int MAIN_WINDOW_WIDTH = 1280;
    private static final int MAIN_WINDOW_HEIGHT = 800;

    private static Application instance;

    private WindowingSystem windowingSystem;
    private Display display;
    private TitledWindowHandle mainWindow;
    private com.drarovan.flt.widget.core.timeline.ArrangerTimeline arrangerTimeline;
    private ControllerExtensionHost controllerExtensionHost;
    private final Preferences preferences = new Preferences();
    private final ConditionEvaluator conditionEvaluator = new ConditionEvaluator(ConditionEvaluator.DEFAULT_OPTIONS);
    private ServiceHost documentService;
    private unnamed.SelectionModels selectionModels;
    private unnamed.Document activeDocument;
    private com.drarovan.flt.document.core.master.device.DeviceRegistry deviceRegistry;
    private unnamed.TrackNode theme;
    private com.drarovan.flt.widget.core.device.StackDeviceWidget devicePanel;
    private com.drarovan.flt.widget.core.device.DeviceSlotWidget deviceSlot;
    private unnamed.LimitationsMenuBarItemWidget limitationsMenuBarItem;
    private unnamed.MixerWidget mixer;
    private unnamed.ModulationSectionBuilder modulationSection;
    private com.drarovan.flt.widget.core.timeline.ClipEditorWidget clipEditor;
    private MainWindowLayout mainWindowLayout;
    private FileOpener fileOpener;

    private Application() {
    }

    /**
     * Returns the one application, creating it on the first call.
     */
    public static synchronized Application getInstance() {
        if (instance == null) {
            instance = new Application();
        }
        return instance;
    }

    /**
     * start must finish before run, because run uses the display and the controller host that
     * start creates.
     */
    public static void main(final String[] args) {
        final Application application = getInstance();
        application.start();
        application.run();
    }

    /**
     * Creates the display of the windowing system and opens the main window on its primary screen.
     */
    public void start() {
        // Registered before the display, the document and the widgets below are created.
        MetadataType.register(AacMetadataType.INSTANCE);
        MetadataType.register(ClapDeviceIdMetadata.INSTANCE);
        unnamed.Descriptors.registerAll();
        // The environment variable BWTEST_USE_HEADLESS selects the headless system here (see
        // WindowingSystem).
        windowingSystem = WindowingSystem.getWindowingSystem();
        log.info("Windowing system: " + windowingSystem);
        // The loop belongs to this thread, which opens the windows below and then runs the display's loop (run()).
        display = windowingSystem.createDisplay(HOST_ID, HOST_VERSION, IDENTIFIER, new EventLoop(this), this);
        // Registered right after the display exists and before the event loop runs, so no
        // open-files event is handled before the opener listens.
        fileOpener = FileOpener.register(this, display);
        log.info("Display: " + display);
        // The platform's quit and a close request for the main window end the program.
        unnamed.ApplicationEvent.addListener(display, event -> {
            if (event instanceof unnamed.ApplicationTerminateEvent)
                quit();
        });

        // The first screen is taken as the primary one. A display with no screens throws
        // IndexOutOfBoundsException here.
        final ScreenInfo screen = display.getScreens().get(0);
        // The size is clamped to the screen, then centred. For example, a 1920x1080 screen at 0,0
        // gives 1280x800 at 320,140, and a 1024x768 screen gives 1024x768 at 0,0.
        final int width = Math.min(MAIN_WINDOW_WIDTH, screen.getWidth());
        final int height = Math.min(MAIN_WINDOW_HEIGHT, screen.getHeight());
        mainWindow = display.createTitledWindow(null, screen.getX() + (screen.getWidth() - width) / 2,
                                                screen.getY() + (screen.getHeight() - height) / 2, width, height, false);
        unnamed.WindowEvent.addListener(mainWindow, event -> {
            if (event instanceof unnamed.WindowCloseRequestEvent)
                quit();
        });
        mainWindow.setTitle(HOST_ID);
        mainWindow.setVisible(true);
        log.info("Main window: " + mainWindow);
        arrangerTimeline = com.drarovan.flt.widget.core.timeline.ArrangerTimeline.create(display, mainWindow);
        // Each paint of the main window lays out and paints the panels made below, each in its own area.
        mainWindowLayout = new MainWindowLayout(this, mainWindow);
        // The window's pointer input goes to the panel under the pointer.
        new MainWindowInput(this, mainWindow, mainWindowLayout);

        // The extensions load before the document exists. They are first flushed only after the
        // document is shown.
        controllerExtensionHost = new ControllerExtensionHost(new TransportProxy());
        controllerExtensionHost.loadAll();
        startDocumentService();
        // Called for its effect alone: the device registry exists before the document is made.
        getDeviceRegistry();
        // Replaces any document that getActiveDocument made before start, so the program always
        // starts on a new, empty document.
        activeDocument = new unnamed.Document();
        arrangerTimeline.showDocument(activeDocument);
        log.info("Tools: " + getComponentRegistry().getAllItems().length);
        // One flush after the document is shown, so the extensions' first changes reach the host.
        controllerExtensionHost.flush();
        devicePanel = com.drarovan.flt.widget.core.device.StackDeviceWidget.create(activeDocument.getDeviceChain());
        log.info("Device panel: " + devicePanel.getDeviceRef().getName());
        // The slot's data holds only the document's device chain, under the DeviceChain key.
        final unnamed.DeviceSlotData slotData = new unnamed.DeviceSlotData(null, null);
        slotData.putItem(com.drarovan.flt.document.core.master.device.DeviceChain.class, activeDocument.getDeviceChain());
        deviceSlot = com.drarovan.flt.widget.core.device.DeviceSlotWidget.create(slotData, 1);
        // The inspector's modulation section shows the device selected in the session, at first the document's chain.
        final com.drarovan.flt.control_surface.proxy.DocumentDeviceNode inspected =
            com.drarovan.flt.control_surface.proxy.DocumentDeviceNode.of(activeDocument.getDeviceChain());
        modulationSection = unnamed.ModulationSectionBuilder.create(inspected, false, activeDocument);
        // The session selects the same node the modulation section was made with, so both agree
        // from the start.
        unnamed.Session.current().selectedDevice().setValue(inspected);
        limitationsMenuBarItem = (unnamed.LimitationsMenuBarItemWidget) unnamed.LimitationsMenuBarItemType.INSTANCE.create();
        // getTheme builds the theme here unless something asked for it earlier.
        limitationsMenuBarItem.setDefinition(getTheme());
        limitationsMenuBarItem.setShowing(true);
        mixer = (unnamed.MixerWidget) unnamed.MixerButtonsWidgetType.INSTANCE.create();
        mixer.showDocument(activeDocument, new unnamed.ChannelStripSpec());
        // The clip editor below the arranger shows the document's tracks, with the note editor in its header.
        clipEditor = com.drarovan.flt.widget.core.timeline.ClipEditorWidget.create(activeDocument,
            new unnamed.DocumentTracks(activeDocument), unnamed.Timebase.INSTANCE);
    }

    /**
     * Starts the document service on this machine's loopback address (see {@link ServiceContext}).
     */
    private void startDocumentService() {
        // A failure is logged and start goes on. quit checks for a null service.
        try {
            // The field is set before start(), so a host whose start throws is still kept.
            documentService = new ServiceHost(new ServiceContext());
            documentService.start();
            log.info("Document service on port " + documentService.getAcceptor().getLocalPort());
        } catch (final java.io.IOException e) {
            log.error("Cannot start the document service", e);
        }
    }

    public ServiceHost getDocumentService() {
        return documentService;
    }

    /** The theme the widgets are styled with; built at start, or on first use before that. */
    public synchronized com.drarovan.flt.widget.theme.ThemeContext getTheme() {
        // Built once, under the lock. Later calls return the same theme.
        if (theme == null) {
            theme = unnamed.TrackNode.create();
        }
        return theme;
    }

    /** The main window's menu bar item that shows whether the edition's limits are exceeded. */
    public unnamed.LimitationsMenuBarItemWidget getLimitationsMenuBarItem() {
        return limitationsMenuBarItem;
    }

    /** The inspector's modulation section, following the device selected in the session; made at start. */
    public unnamed.ModulationSectionBuilder getModulationSection() {
        return modulationSection;
    }

    /** The mixer, created by its widget kind at start. */
    public unnamed.MixerWidget getMixer() {
        return mixer;
    }

    /** The clip editor below the arranger, showing the document's tracks; made at start. */
    public com.drarovan.flt.widget.core.timeline.ClipEditorWidget getClipEditor() {
        return clipEditor;
    }

    /** The main window's device panel, showing the device chain of the document. */
    public com.drarovan.flt.widget.core.device.StackDeviceWidget getDevicePanel() {
        return devicePanel;
    }

    /** The main window's slot for the document's device chain, with its knob and toggle. */
    public com.drarovan.flt.widget.core.device.DeviceSlotWidget getDeviceSlot() {
        return deviceSlot;
    }

    /** The kinds of device that the program can create, registered at start. */
    public synchronized com.drarovan.flt.document.core.master.device.DeviceRegistry getDeviceRegistry() {
        // Built once, under the lock, with NoteEffectSelector as its only registered kind.
        if (deviceRegistry == null) {
            deviceRegistry = new com.drarovan.flt.document.core.master.device.DeviceRegistry();
            deviceRegistry.register(com.drarovan.flt.document.core.master.device.NoteEffectSelector.INSTANCE);
        }
        return deviceRegistry;
    }

    /** The shared tools, selections, rules and settings of the editors, made at start. */
    public unnamed.ComponentRegistry getComponentRegistry() {
        return unnamed.ComponentRegistry.getInstance();
    }

    /** The document the user works on; the program opens an empty one at start. */
    public synchronized unnamed.Document getActiveDocument() {
        // A caller before start gets a document that start then replaces.
        if (activeDocument == null) {
            activeDocument = new unnamed.Document();
        }
        return activeDocument;
    }

    /** The selection models, made on first use on the thread that uses them. */
    public synchronized unnamed.SelectionModels getSelectionModels() {
        if (selectionModels == null) {
            selectionModels = new unnamed.SelectionModels();
        }
        return selectionModels;
    }

    /** The sources of the shared models, kept with the selection models. */
    public unnamed.SelectionModels getModelSources() {
        // Returns the same object as getSelectionModels().
        return getSelectionModels();
    }

    /** Evaluates the play conditions of notes. */
    public ConditionEvaluator getConditionEvaluator() {
        return conditionEvaluator;
    }

    /**
     * Unpacks an archive into a folder; the plug-in states in it go to the plug-in state folder.
     */
    public void installArchive(final java.io.File zip, final java.io.File folder) throws java.io.IOException {
        // The stream is closed whether extraction ends or fails. An IOException reaches the
        // caller.
        try (java.io.InputStream in = new java.io.FileInputStream(zip)) {
            new ArchiveExtractor().extract(in, TargetFile.of(folder));
        }
    }

    /**
     * Runs the display's own event loop on the thread that started the program until the program quits.
     */
    public void run() {
        log.info("Running the event loop");
        // Blocks until the display closes. Only then are the extensions exited, on this same
        // thread.
        display.getEventLoop().run();
        controllerExtensionHost.exit();
        log.info("Event loop ended");
    }

    /**
     * Closes the display on its event thread, which ends the event loop.
     */
    public void quit() {
        // The service stops at once, on the caller's thread. The display closes later, on its
        // event thread.
        if (documentService != null) {
            documentService.stop();
        }
        // Posted rather than called, so close always runs on the event thread, even when quit is
        // called from another thread.
        display.asyncExec(display::close);
    }

    public WindowingSystem getWindowingSystem() {
        return windowingSystem;
    }

    /** Opens the files the platform asks the program to open; it listens on the display from the start. */
    public FileOpener getFileOpener() {
        return fileOpener;
    }

    public Display getDisplay() {
        return display;
    }

    /** The context the widgets are made in: the display. */
    public Display getUiContext() {
        return display;
    }

    /** The main window's layout of the panels, which paints them on each paint of the window. */
    MainWindowLayout getMainWindowLayout() {
        return mainWindowLayout;
    }

    /** The arranger's timeline shown in the main window. */
    public com.drarovan.flt.widget.core.timeline.ArrangerTimeline getArrangerTimeline() {
        return arrangerTimeline;
    }

    public TitledWindowHandle getMainWindow() {
        return mainWindow;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public ControllerExtensionHost getControllerExtensionHost() {
        return controllerExtensionHost;
    }

    public boolean isEventDispatchThread() {
        // False before start has created the display.
        return display != null && display.isEventDispatchThread();
    }

    /** Runs the task once the event being handled is done: posted to the display's event loop, or at once without a display. */
    public void runAtEndOfCurrentEvent(final Runnable task) {
        // Before start, the task runs at once on the caller's thread.
        if (display != null)
            display.asyncExec(task);
        else
            task.run();
    }

    @Override
    public void onFatalError(final Throwable throwable) {
        // A fatal error ends the program through quit. onError only logs.
        log.error("Fatal error", throwable);
        quit();
    }

    @Override
    public void onError(final Throwable throwable) {
        log.error("Error", throwable);
    }
}
