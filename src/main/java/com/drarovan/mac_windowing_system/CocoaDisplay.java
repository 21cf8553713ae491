/*
 * Bridges the toolkit's Display to native Cocoa through native methods, with its own event loop,
 * clipboard, drag and drop, cursors and text input. The constructor creates a CocoaEventLoop,
 * takes its render command context, starts a RepaintScheduler at 60.0 and calls the native init
 * last. Work for the native main thread is posted with runOnMainThread, and the caller can
 * optionally wait on a semaphore. Native callbacks arrive through the handle* methods and are
 * posted as DisplayEvents. computeEventTime, createPoint and convertRectangle move native
 * timestamps and coordinates onto the System.nanoTime clock and into screen space with the y axis
 * flipped.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Rect;
import com.drarovan.base.io.Serialization;
import com.drarovan.base.io.StreamUtils;
import com.drarovan.graphics.DefaultContext;
import com.drarovan.graphics.render_commands.NamedFontSource;
import com.drarovan.graphics.render_commands.RenderCommandContext;
import com.drarovan.graphics.skia.SkiaGraphicsSystem;
import com.drarovan.windowing_system.Cursor;
import com.drarovan.windowing_system.CursorShape;
import com.drarovan.windowing_system.CustomMouseCursor;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.DisplayAttachment;
import com.drarovan.windowing_system.DragSource;
import com.drarovan.windowing_system.DropListener;
import com.drarovan.windowing_system.ErrorHandler;
import com.drarovan.windowing_system.EventLoop;
import com.drarovan.windowing_system.FileDialog;
import com.drarovan.windowing_system.PlatformInfo;
import com.drarovan.windowing_system.PopupWindowHandle;
import com.drarovan.windowing_system.RenderSurface;
import com.drarovan.windowing_system.RepaintScheduler;
import com.drarovan.windowing_system.ScreenInfo;
import com.drarovan.windowing_system.TextInputSession;
import com.drarovan.windowing_system.TextInputTarget;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowingSystem;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import unnamed.ApplicationActivateEvent;
import unnamed.ApplicationDeactivateEvent;
import unnamed.ApplicationHideEvent;
import unnamed.ApplicationTerminateEvent;
import unnamed.ApplicationUnhideEvent;
import unnamed.Asserts;
import unnamed.ClipboardData;
import unnamed.ClipboardDataItem;
import unnamed.DisplayEvent;
import unnamed.DragOptions;
import unnamed.Event;
import unnamed.EventQueue;
import unnamed.MathUtils;
import unnamed.MouseCaptureEvent;
import unnamed.ObjectClipboardDataItem;
import unnamed.OpenFilesEvent;
import unnamed.ResourceFile;
import unnamed.StreamClipboardDataItem;
import unnamed.WindowEvent;

class CocoaDisplay extends Display {
    private final WindowingSystem windowingSystem;
    /**
     * Two Skia factories, "metal" and "metal-graphite", both created with true; getBackends hands
     * out this same array.
     */
    private final NamedFontSource[] backends = {
            SkiaGraphicsSystem.createFactory("metal", true),
            SkiaGraphicsSystem.createFactory("metal-graphite", true)
    };
    /**
     * A RepaintScheduler when metalScheduling is false and null otherwise, so requestRepaint and
     * close check it for null before use.
     */
    final DisplayAttachment eventScheduler;
    private final CocoaEventLoop eventLoop;
    private final RenderCommandContext renderCommandsHandle;
    private final PlatformInfo platformInfo = new PlatformInfo();
    private final RenderSurface renderSurface = new RenderSurface();
    /**
     * The last event given to setPendingDrag; startDrag only proceeds while this event's drag
     * state is active.
     */
    private WindowEvent pendingDrag;
    /**
     * The listener that postDragResult passes to DisplayRefreshTask; endDrag clears it.
     */
    private DropListener pendingCompletion;
    /**
     * Contents of the current drag; replaceClipboardData swaps it and releases the previous one
     * asynchronously.
     */
    private ClipboardData pendingClipboardData;
    /**
     * Maps each registered custom cursor to its native id; ids are numbered after the
     * Cursor.count() built-in ones.
     */
    private final Map cursorIds;
    private boolean cursorDetached;
    private boolean dragInProgress;
    public boolean dragPending;
    /**
     * firstFrame, baseEventTime and baseSystemTime are the anchor that computeEventTime uses to
     * map native timestamps onto System.nanoTime.
     */
    private boolean firstFrame;
    private long baseEventTime;
    private long baseSystemTime;
    private CocoaTextInputSession activeTextSession;
    /**
     * Set once by claimEventThread; isHighDpi compares the calling thread against it.
     */
    private Thread eventThread;
    /**
     * True between beginMainThreadTask and endMainThreadTask; while it is set,
     * invokeOnMainThreadWithTimeout posts work without waiting.
     */
    private boolean mainThreadBusy;
    /**
     * Fixed to false in the constructor, so the RepaintScheduler branch is the one taken.
     */
    private final boolean metalScheduling;
    
    protected CocoaDisplay(final String p_version, final WindowingSystem p_windowingSystem, final ErrorHandler p_errorHandler) {
        super(p_errorHandler);
        this.firstFrame = true;
        this.baseEventTime = 0L;
        this.baseSystemTime = 0L;
        this.cursorIds = new HashMap(10);
        this.eventLoop = new CocoaEventLoop(this);
        this.renderCommandsHandle = this.eventLoop.getRenderCommandsHandle();
        this.windowingSystem = p_windowingSystem;
        // The event loop already exists at this point, so the render command handle above is read
        // from a constructed loop; the scheduler is started before the native init runs.
        this.metalScheduling = false;
        if (!this.metalScheduling) {
            this.eventScheduler = new RepaintScheduler(this, 60.0);
            ((RepaintScheduler)this.eventScheduler).start();
        }
        else {
            this.eventScheduler = null;
        }
        // init runs only after every final field has been assigned.
        this.init();
    }
    
    @Override
    public NamedFontSource[] getBackends() {
        return this.backends;
    }
    
    /**
     * Returns the render command context taken from the event loop; getGraphicsSurface returns
     * this same object.
     */
    public RenderCommandContext hasScreenChanges() {
        return this.renderCommandsHandle;
    }
    
    private native void init();
    
    @Override
    public void close() {
        // Shutdown order: the repaint scheduler stops first, then the native event loop thread,
        // then the Java event loop.
        if (this.eventScheduler != null) {
            if (this.metalScheduling) {
                ((MetalPaintEventScheduler)this.eventScheduler).stop();
            }
            else {
                ((RepaintScheduler)this.eventScheduler).stop();
            }
        }
        stopEventLoopThread();
        this.eventLoop.shutdown();
    }
    
    @Override
    public boolean isHighDpi() {
        // Before any thread has claimed the event thread, any thread other than the event dispatch
        // thread passes; after that, only the claimed thread passes. beginMainThreadTask,
        // computeEventTime and setActiveTextSession all assert this.
        if (this.eventThread == null) {
            return !this.isEventDispatchThread();
        }
        return Thread.currentThread() == this.eventThread;
    }
    
    final void invokeOnMainThread(final Runnable p_worker) {
        // A timeout of 0 takes the no-wait path, so the worker is only queued and this method
        // returns at once.
        this.invokeOnMainThreadWithTimeout(p_worker, 0);
    }
    
    public boolean isOnEventThread() {
        return this.eventLoop.isEventDispatchThread();
    }
    
    @Override
    public void setMouseCapture(final MouseCaptureEvent p_mouseCapture) {
        // The base class records the capture before the native event loop starts tracking it.
        super.setMouseCapture(p_mouseCapture);
        this.eventLoop.startMouseCapture(p_mouseCapture);
    }
    
    @Override
    public void releaseMouseCapture(final MouseCaptureEvent p_mouseCapture) {
        super.releaseMouseCapture(p_mouseCapture);
        // Releasing also tells the owning top-level Cocoa window, and only after that ends native
        // tracking.
        if (p_mouseCapture.getWindow() instanceof CocoaTopLevelWindowHandle) {
            ((CocoaTopLevelWindowHandle) p_mouseCapture.getWindow()).onMouseCaptureReleased(p_mouseCapture);
        }
        this.eventLoop.endMouseCapture(p_mouseCapture);
    }
    
    final boolean invokeOnMainThreadWithTimeout(final Runnable p_worker, final int p_timeoutInMs) {
        assert Asserts.check(p_worker != null);
        assert Asserts.check(p_timeoutInMs >= 0);
        assert Asserts.check(this.isEventDispatchThread());
        // With a zero timeout or a busy main thread, nothing waits; the worker is wrapped so its
        // exceptions get reported, and false is returned.
        if (p_timeoutInMs == 0 || this.mainThreadBusy) {
            final ExceptionReportingRunnable l_wrapper = new ExceptionReportingRunnable(this, p_worker);
            runOnMainThread(l_wrapper);
            return false;
        }
        // The semaphore starts with no permits, so tryAcquire succeeds only if the wrapper
        // releases it in time. With a 100 ms timeout, a worker that finishes after 30 ms gives
        // true; one that takes 200 ms gives false but still runs. An interrupt also gives false.
        final Semaphore l_semaphore = new Semaphore(0);
        final SemaphoreReleasingRunnable l_wrapper2 = new SemaphoreReleasingRunnable(this, p_worker, l_semaphore);
        runOnMainThread(l_wrapper2);
        try {
            return l_semaphore.tryAcquire(1, p_timeoutInMs, TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException e) {
            return false;
        }
    }
    
    static native void runOnMainThread(final Runnable p0);
    
    /**
     * Must run on the event thread and cannot nest; each call has to be paired with
     * endMainThreadTask.
     */
    void beginMainThreadTask() {
        assert Asserts.check(this.isHighDpi());
        assert Asserts.check(!this.mainThreadBusy);
        this.mainThreadBusy = true;
    }
    
    void endMainThreadTask() {
        assert Asserts.check(this.isHighDpi());
        assert Asserts.check(this.mainThreadBusy);
        this.mainThreadBusy = false;
    }
    
    /**
     * The first caller becomes the event thread and is renamed. Later calls from that same thread
     * do nothing; calls from another thread fail the assertion.
     */
    void claimEventThread() {
        assert Asserts.check(this.eventThread != null ? Thread.currentThread() == this.eventThread : true);
        if (this.eventThread == null) {
            (this.eventThread = Thread.currentThread()).setName("Cocoa Event Thread");
        }
    }
    
    private static native void stopEventLoopThread();
    
    @Override
    public EventLoop getEventLoop() {
        return this.eventLoop;
    }
    
    @Override
    public native void beginEventProcessing();
    
    @Override
    public native void endEventProcessing();
    
    @Override
    public TitledWindowHandle createTitledWindow(final TitledWindowHandle p_parent, final int p_x, final int p_y, final int p_width, final int p_height, final boolean p_resizable) {
        // The parent must belong to this display and is cast to CocoaTitledWindowHandle, so a
        // parent from another implementation throws ClassCastException.
        assert Asserts.check(p_parent == null || p_parent.getDisplay() == this);
        final CocoaTitledWindowHandle l_window = new CocoaTitledWindowHandle(this, (CocoaTitledWindowHandle)p_parent, p_x, p_y, p_width, p_height, p_resizable);
        // Native creation is only scheduled; the handle is returned at once.
        l_window.scheduleCreate();
        return l_window;
    }
    
    @Override
    public PopupWindowHandle createPopupWindow(final int p_x, final int p_y, final int p_width, final int p_height) {
        final CocoaPopupWindowHandle l_window = new CocoaPopupWindowHandle(this, p_x, p_y, p_width, p_height);
        l_window.scheduleCreate();
        return l_window;
    }
    
    public FileDialog createFileDialog() {
        return new CocoaFileDialog(this);
    }
    
    @Override
    public PlatformInfo getPlatformInfo() {
        return this.platformInfo;
    }
    
    @Override
    public double getPixelRatio() {
        // Uses the scale of the first screen, so an empty screen list throws.
        return this.getScreens().get(0).getScale();
    }
    
    public double getDoubleClickTime() {
        // The user's setting is bounded to 250–750 ms; for example, 900 becomes 750 and 100
        // becomes 250.
        return MathUtils.clamp(getUserDoubleClickTimeInMS(), 250.0, 750.0);
    }
    
    private static native double getUserDoubleClickTimeInMS();
    
    @Override
    public RenderSurface getRenderSurface() {
        return this.renderSurface;
    }
    
    @Override
    public boolean isActive() {
        return true;
    }
    
    @Override
    public boolean isMinimized() {
        return true;
    }
    
    @Override
    public void setBusy(final boolean p_busy) {
        // When busy, the mouse is decoupled from the cursor position (false is passed to the
        // native call), and it is re-associated when busy is cleared.
        this.cursorDetached = p_busy;
        associateMouseAndMouseCursorPosition(!this.cursorDetached);
    }
    
    public static native void associateMouseAndMouseCursorPosition(final boolean p0);
    
    public void registerCursor(final CustomMouseCursor p_cursor, final ResourceFile p_dragSession) {
        assert Asserts.check(p_dragSession.isFile());
        assert Asserts.expect(!this.cursorIds.containsKey(p_cursor));
        // Ids continue after the built-in cursors. With 20 built-ins, the first custom cursor gets
        // 20 and the next 21; the id is reserved before the file is read.
        final int l_cursorId = Cursor.count() + this.cursorIds.size();
        this.cursorIds.put(p_cursor, l_cursorId);
        try {
            p_dragSession.withFile(new MouseCursorFileHandler(this, l_cursorId, p_cursor));
        }
        catch (IOException e) {
            // An I/O failure while reading the cursor file surfaces as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
    
    int cursorIdFor(final CursorShape p_cursor) {
        assert Asserts.expect(this.cursorIds.containsKey(p_cursor));
        // An unregistered shape yields -1, and the assertion flags it.
        if (this.cursorIds.containsKey(p_cursor)) {
            return (Integer) this.cursorIds.get(p_cursor);
        }
        return -1;
    }
    
    static native void registerMouseCursorStyle(final int p0, final String p1, final double p2, final double p3);
    
    @Override
    public void setDragCursors(final CursorShape p_yes, final CursorShape p_no, final CursorShape p_copy, final CursorShape p_link) {
        // Each of the four shapes is resolved through cursorIdFor, so any unregistered one reaches
        // the native side as -1.
        setDragAndDropCursors(this.cursorIdFor(p_yes), this.cursorIdFor(p_no), this.cursorIdFor(p_copy), this.cursorIdFor(p_link));
    }
    
    private static native void setDragAndDropCursors(final int p0, final int p1, final int p2, final int p3);
    
    void setPendingDrag(final WindowEvent p_dropEvent) {
        // The event is stored before it is posted, so a startDrag triggered by the posted event
        // can already see it.
        this.pendingDrag = p_dropEvent;
        this.postEvent((DisplayEvent)p_dropEvent);
    }
    
    /**
     * A captured event that carries clipboard data puts it on the native clipboard.
     */
    @Override
    protected void handleEvent(final Event p_event) {
        if (p_event.getNewValue() instanceof ClipboardData) {
            this.handleEvent((ClipboardData) p_event.getNewValue());
            p_event.consume();
        }
    }
    
    protected void handleEvent(final ClipboardData p_event) {
        // The same internal flag goes to the clear and to every write made through the adapter.
        final boolean l_isInternal = p_event.isInternal();
        clearNativeClipboard(l_isInternal);
        this.writeClipboardData(p_event, new NativeClipboardAdapter(this, l_isInternal));
    }
    
    private void writeClipboardData(final ClipboardData p_clipboardData, final ClipboardWriter p_clipboardWriter) {
        // The precedence is files, then plain text, then typed items, then the internal format.
        // Each later tier runs only if nothing has been written yet, and failures are reported to
        // the error handler rather than thrown.
        boolean l_hasData = false;
        for (final File l_file : (List<File>) p_clipboardData.getData(File.class)) {
            try {
                // Each file goes out as a file URL. If one of two files has a malformed URL, the
                // other is still written and the text tier is skipped; the text tier runs only if
                // every file fails.
                p_clipboardWriter.copyText("public.file-url", l_file.toURI().toURL().toString());
                l_hasData = true;
            }
            catch (MalformedURLException l_exception) {
                this.errorHandler.onError(l_exception);
            }
        }
        if (!l_hasData) {
            for (final String l_text : (List<String>) p_clipboardData.getData(String.class)) {
                // Every string is written under the same UTF-8 text type.
                p_clipboardWriter.copyText("public.utf8-plain-text", l_text);
                l_hasData = true;
            }
        }
        if (!l_hasData) {
            for (final ClipboardDataItem l_data : (List<ClipboardDataItem>) p_clipboardData.getItems()) {
                final String l_mimeType = l_data.getMimeType();
                final String l_nativeDataType = convertMimeTypeToNativeDataType(l_mimeType);
                // Items whose MIME type has no native equivalent are skipped.
                if (l_nativeDataType == null) {
                    continue;
                }
                if (l_data instanceof StreamClipboardDataItem) {
                    try {
                        // Stream items are read completely into memory before being copied.
                        p_clipboardWriter.copyData(l_nativeDataType, StreamUtils.readAllBytes(((StreamClipboardDataItem)l_data).openStream()));
                        l_hasData = true;
                        continue;
                    }
                    catch (IOException l_exception2) {
                        this.errorHandler.onError(l_exception2);
                        continue;
                    }
                }
                if (!(l_data instanceof ObjectClipboardDataItem)) {
                    continue;
                }
                try {
                    // Object items are serialized to bytes; items that are neither streams nor
                    // objects are skipped.
                    p_clipboardWriter.copyData(l_nativeDataType, Serialization.serialize(((ObjectClipboardDataItem)l_data).getObject()));
                    l_hasData = true;
                }
                catch (IOException l_exception3) {
                    this.errorHandler.onError(l_exception3);
                }
            }
        }
        if (!l_hasData) {
            // The internal format is used only when no tier produced anything.
            p_clipboardWriter.setInternalFormat();
        }
    }
    
    static native void setClipboardToInternalFormat(final boolean p0);
    
    private static native void clearNativeClipboard(final boolean p0);
    
    static native void copyTextToNativeClipboard(final String p0, final String p1, final boolean p2);
    
    static native void copyDataToNativeClipboard(final byte[] p0, final String p1, final boolean p2);
    
    @Override
    public boolean isRunning() {
        return this.eventLoop.isRunning();
    }
    
    public boolean isDragInProgress() {
        return this.dragInProgress;
    }
    
    void startDrag(final DropListener p_dropListener, final ClipboardData p_contents, final CocoaTopLevelWindowHandle p_topLevelWindow) {
        assert Asserts.check(p_contents != null);
        assert Asserts.check(!p_contents.isLocked());
        assert Asserts.check(!p_contents.isDisposed());
        assert Asserts.check(!this.isDragInProgress());
        assert Asserts.expect(p_contents.getDisplay() == this);
        // Without an active pending drag, this returns silently, leaving the contents unlocked and
        // dragInProgress unchanged.
        if (this.pendingDrag == null || !this.pendingDrag.getDragState().isActive()) {
            return;
        }
        // The contents are marked internal and locked before the main thread reads them in the
        // task below.
        p_contents.setInternal(true);
        p_contents.lock();
        this.dragPending = false;
        this.pendingCompletion = p_dropListener;
        this.pendingClipboardData = p_contents;
        // The native drag kind follows the contents: files as URLs, otherwise text, otherwise an
        // internal-only drag.
        this.invokeOnMainThread(() -> {
            final List<File> l_files = p_contents.getData(File.class);
            if (!l_files.isEmpty()) {
                final List<String> l_urls = new ArrayList<String>(l_files.size());
                for (final File l_file : l_files) {
                    try {
                        l_urls.add(l_file.toURI().toURL().toString());
                    }
                    catch (MalformedURLException l_exception) {
                        this.errorHandler.onError(l_exception);
                    }
                }
                final String[] l_urlArray = l_urls.toArray(new String[l_files.size()]);
                startFileDragAndDrop(p_topLevelWindow.getNativeHandle(), l_urlArray);
            }
            else {
                final List<String> l_plainTextData = p_contents.getData(String.class);
                if (!l_plainTextData.isEmpty()) {
                    final String[] l_strings = l_plainTextData.toArray(new String[l_plainTextData.size()]);
                    startTextDragAndDrop(p_topLevelWindow.getNativeHandle(), l_strings);
                }
                else {
                    startInternalDragAndDrop(p_topLevelWindow.getNativeHandle());
                }
            }
        });
        // Set on the calling thread right after posting, so it is already true before the
        // main-thread task has started the native drag.
        this.dragInProgress = true;
        assert Asserts.check(this.isDragInProgress());
    }
    
    /**
     * A drag from a Cocoa window without data of its own offers only the internal type.
     */
    @Override
    public void startDrag(final DragSource p_source, final DragOptions p_dragOptions) {
        assert Asserts.check(p_source instanceof CocoaTopLevelWindowHandle);
        if (p_source instanceof CocoaTopLevelWindowHandle) {
            this.startDrag(null, new ClipboardData(this), (CocoaTopLevelWindowHandle) p_source);
        }
    }
    
    private native static void startFileDragAndDrop(final long p0, final String[] p1);
    
    private native static void startTextDragAndDrop(final long p0, final String[] p1);
    
    private native static void startInternalDragAndDrop(final long p0);
    
    public void endDrag() {
        // The listener is cleared only for a drag in progress, but the pending clipboard data is
        // always released.
        if (this.dragInProgress) {
            this.dragInProgress = false;
            this.pendingCompletion = null;
        }
        this.clearPendingClipboard();
    }
    
    void postDragResult(final DropAction p_dropAction) {
        // Both fields are read once, so the task gets a consistent pair. Without contents, nothing
        // is posted; a null listener, as set by the DragSource overload, is passed on as is.
        final DropListener l_completed = this.pendingCompletion;
        final ClipboardData l_contents = this.pendingClipboardData;
        if (l_contents != null) {
            this.asyncExec(new DisplayRefreshTask(this, l_completed, p_dropAction, l_contents));
        }
    }
    
    @Override
    public void requestRepaint() {
        if (this.eventScheduler != null) {
            this.eventScheduler.paint();
        }
    }
    
    public static native byte[] getRawClipboardData(final String p0, final String p1, final boolean p2);
    
    public static native String[] getTextualClipboardData(final String p0, final String p1, final boolean p2);
    
    public static native String convertNativeDataTypeToMimeType(final String p0);
    
    public static native String convertMimeTypeToNativeDataType(final String p0);
    
    protected void handleUpdateClipboardEvent(final String p_pasteBoard, final String[] p_dataFlavors) {
        assert Asserts.expect(!containsInternalPasteboardType(p_dataFlavors));
        final EventQueue eventQueue = this.getEventQueue();
        // Contents coming from the system pasteboard are built with hasInternalData false.
        final NativeClipboardContents l_nativeClipboardContents = new NativeClipboardContents(this, p_pasteBoard, p_dataFlavors, false);
        final Event l_oldEvent = eventQueue.getEvent();
        // Replacing the queue's event and firing the change with the old and new events notifies
        // listeners of the new clipboard.
        eventQueue.setEvent(new Event(this, l_nativeClipboardContents, null));
        eventQueue.fireEventChanged(l_oldEvent, eventQueue.getEvent());
    }
    
    protected void handleOpenFileEvent(final String path) {
        // Converts the path to composed form. For example, "e" followed by a combining acute
        // accent becomes the single character é.
        final String fileNFC = Normalizer.normalize(path, Normalizer.Form.NFC);
        this.postEvent((DisplayEvent)new OpenFilesEvent(this, new String[] { fileNFC }));
    }
    
    protected void handleApplicationHideEvent() {
        this.postEvent((DisplayEvent)new ApplicationHideEvent(this));
    }
    
    protected void handleApplicationUnhideEvent() {
        this.postEvent((DisplayEvent)new ApplicationUnhideEvent(this));
    }
    
    protected void handleApplicationActivateEvent() {
        this.postEvent((DisplayEvent)new ApplicationActivateEvent(this));
    }
    
    protected void handleApplicationDeactivateEvent() {
        this.postEvent((DisplayEvent)new ApplicationDeactivateEvent(this));
    }
    
    protected void handleApplicationTerminateEvent() {
        this.postEvent((DisplayEvent)new ApplicationTerminateEvent(this));
    }
    
    public ClipboardData getCurrentClipboardData() {
        return this.pendingClipboardData;
    }
    
    public void replaceClipboardData(final ClipboardData p_clipboardData) {
        final ClipboardData l_oldClipboardData = this.pendingClipboardData;
        if (l_oldClipboardData != null) {
            // The previous data is released asynchronously, and the new data is stored
            // immediately.
            this.asyncExec(new ClipboardDataReleaser(this, l_oldClipboardData));
        }
        this.pendingClipboardData = p_clipboardData;
    }
    
    public void clearPendingClipboard() {
        this.replaceClipboardData(null);
    }
    
    private static boolean containsInternalPasteboardType(final String[] p_dataTypes) {
        boolean l_found = false;
        // The match is exact and case-sensitive, and every entry is scanned.
        for (final String l_type : p_dataTypes) {
            if (l_type.equals("BWInternalPboardType")) {
                l_found = true;
            }
        }
        return l_found;
    }
    
    public native long getMetalDeviceAddress();
    
    public void captureFrame() {
        captureGpuFrame(this.getMetalDeviceAddress());
    }
    
    private static native void captureGpuFrame(final long p0);
    
    // Maps a native event timestamp onto the System.nanoTime() clock, never ahead of the current time
    long computeEventTime(final long p_time) {
        assert Asserts.check(this.isHighDpi());
        assert Asserts.check(p_time > 0L);
        final long l_systemTime = System.nanoTime();
        long l_timestamp;
        // The first timestamp anchors native time to the current nanoTime and is returned as
        // "now".
        if (this.firstFrame) {
            this.firstFrame = false;
            this.baseEventTime = p_time;
            this.baseSystemTime = l_systemTime;
            l_timestamp = l_systemTime;
        }
        else {
            // Later times add the native offset in nanoseconds to the anchor. With the anchor
            // (1000, 5000), native 1200 at system time 5400 maps to 5200.
            l_timestamp = this.baseSystemTime + (p_time - this.baseEventTime);
            // A mapped time ahead of now re-anchors to the current pair and returns now. With the
            // anchor (1000, 5000), native 1300 at system time 5250 would map to 5300, so it
            // re-anchors to (1300, 5250) and returns 5250.
            if (l_timestamp > l_systemTime) {
                this.baseEventTime = p_time;
                this.baseSystemTime = l_systemTime;
                l_timestamp = l_systemTime;
            }
        }
        assert Asserts.check(isTimestampValid(l_timestamp));
        return l_timestamp;
    }
    
    /**
     * Returns true so it can sit inside an assert; the actual check is its own assertion that the
     * timestamp is not in the future.
     */
    private static boolean isTimestampValid(final long p_timestamp) {
        final long l_delta = System.nanoTime() - p_timestamp;
        assert Asserts.check(l_delta >= 0L);
        return true;
    }
    
    @Override
    protected TextInputSession createTextInputSession(final TextInputTarget p_target) {
        assert Asserts.check(this.isEventDispatchThread());
        return new CocoaTextInputSession(this, p_target);
    }
    
    @Override
    protected void startTextInputSession(final TextInputSession p_session) {
        assert Asserts.check(this.isEventDispatchThread());
        // The session is created on the event dispatch thread, but it becomes active only on the
        // main thread.
        runOnMainThread(() -> this.setActiveTextSession((CocoaTextInputSession)p_session));
    }
    
    @Override
    protected void stopTextInputSession(final TextInputSession p_session) {
        assert Asserts.check(this.isEventDispatchThread());
        // Stopping clears the active session whichever session is passed in.
        runOnMainThread(() -> this.setActiveTextSession((CocoaTextInputSession)null));
    }
    
    private void setActiveTextSession(final CocoaTextInputSession p_activeSession) {
        assert Asserts.check(this.isHighDpi());
        // The native side is called only when the session actually changes, so a repeated start
        // with the same session does nothing.
        if (p_activeSession != this.activeTextSession) {
            this.activeTextSession = p_activeSession;
            setCocoaTextInputSession(p_activeSession);
        }
    }
    
    private static native void setCocoaTextInputSession(final CocoaTextInputSession p0);
    
    @Override
    public DoublePoint createPoint(final double p_x, final double p_y) {
        // The screen is found from native coordinates; if none contains the point, the first
        // screen is used, and with no screens the point is returned unchanged.
        ScreenInfo l_screen = this.findInteractiveScreenAt((float)p_x, (float)p_y);
        if (l_screen == null) {
            assert Asserts.check(false);
            final List<ScreenInfo> l_screens = this.getScreens();
            if (l_screens.isEmpty()) {
                return new DoublePoint(p_x, p_y);
            }
            l_screen = l_screens.get(0);
        }
        // Converts native to logical coordinates and flips y against the native top edge. On a
        // screen with native bounds (0,0,2000,1000) and logical bounds (0,0,1000,500), the scale
        // is 0.5, and the native point (400,300) becomes (200,350).
        final double l_widthScale = l_screen.getWidth() / (double) l_screen.getNativeWidth();
        final double l_heightScale = l_screen.getHeight() / (double) l_screen.getNativeHeight();
        final double l_xInScreen = l_screen.getX() + (p_x - l_screen.getNativeX()) * l_widthScale;
        final double l_yInScreen = l_screen.getY() + (l_screen.getNativeY() + l_screen.getNativeHeight() - p_y) * l_heightScale;
        return new DoublePoint(l_xInScreen, l_yInScreen);
    }
    
    public DoubleRectangle convertRectangle(final Rect p_rect) {
        final double l_x = p_rect.getX();
        final double l_y = p_rect.getY();
        // This is the inverse of createPoint, from logical to native, and it finds the screen with
        // findScreenAt rather than findInteractiveScreenAt.
        ScreenInfo l_screen = this.findScreenAt((float)l_x, (float)l_y);
        if (l_screen == null) {
            assert Asserts.check(false);
            final List<ScreenInfo> l_screens = this.getScreens();
            if (l_screens.isEmpty()) {
                return p_rect.toDoubleRectangle();
            }
            l_screen = l_screens.get(0);
        }
        // On the same screen, the scale is 2, so the rectangle (200,350,100,50) becomes x=400,
        // y=(500−350)·2=300, width 200, height 100. The returned y is the native position of the
        // rectangle's top edge.
        final double l_widthScale = l_screen.getNativeWidth() / (double) l_screen.getWidth();
        final double l_heightScale = l_screen.getNativeHeight() / (double) l_screen.getHeight();
        final double l_xInScreen = l_screen.getNativeX() + (l_x - l_screen.getX()) * l_widthScale;
        final double l_yInScreen = l_screen.getNativeY() + (l_screen.getHeight() - (l_y - l_screen.getY())) * l_heightScale;
        final double l_widthInScreen = p_rect.getWidth() * l_widthScale;
        final double l_heightInScreen = p_rect.getHeight() * l_heightScale;
        return new DoubleRectangle(l_xInScreen, l_yInScreen, l_widthInScreen, l_heightInScreen);
    }
    
    static native void invalidateCharacterCoordinates();
    
    static native void discardMarkedText();
    
    public boolean isMetalScheduling() {
        return this.metalScheduling;
    }
    
    @Override
    public DefaultContext getGraphicsSurface() {
        return this.hasScreenChanges();
    }
}
