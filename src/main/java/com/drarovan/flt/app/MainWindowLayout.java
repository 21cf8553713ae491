package com.drarovan.flt.app;

import com.drarovan.base.geom.Rect;
import com.drarovan.graphics.ParameterCopy2;
import com.drarovan.graphics.render_commands.DrawingContext;
import com.drarovan.graphics.render_commands.RenderCommandContext;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.Component;
import unnamed.Log;

/**
 * The main window's content: the menu bar with the limitations item at its top, the arranger, the clip editor and the mixer
 * below one another on the left, the device panel, the device slot and the modulation section on the right, a popup above
 * them. On each paint of the window's screen every panel is laid out in its area and painted into the window's render target,
 * with the program's font.
 */
final class MainWindowLayout {
    private static final Log log = Log.get("main-window");

    static final int MENU_BAR_HEIGHT = 24;
    static final int MENU_ITEM_WIDTH = 160;
    static final int SIDE_WIDTH = 320;

    private final Application application;
    private final TopLevelWindowHandle window;
    /**
     * Insertion order is the paint order and the hit-test order, so the order of the put calls in
     * layOut matters.
     */
    private final Map<Component, Rect> areas = new LinkedHashMap<>();
    private Rect arrangerArea = new Rect(0, 0, 0, 0);
    private Component popup;
    private Rect popupArea;
    private ProgramFont font;

    MainWindowLayout(final Application application, final TopLevelWindowHandle window) {
        this.application = application;
        this.window = window;
        try {
            // If the font cannot be made, font stays null, and every panel is then given a null
            // font provider at paint.
            font = new ProgramFont((RenderCommandContext) window.getDisplay().getGraphicsSurface());
            application.getArrangerTimeline().setFonts(font::getFont);
        } catch (final IOException e) {
            log.error("Cannot make the program's font; text is not drawn", e);
        }
        // The listener runs on every paint of the window, so the layout follows each resize
        // without a separate resize hook.
        window.getAttachment().addPaintListener(this::paint);
    }

    /**
     * Gives each panel its area of the window's current size.
     */
    private void layOut() {
        final int width = window.getWidth();
        final int height = window.getHeight();
        // A window narrower than SIDE_WIDTH gives left 0, and the right-hand panels then take the
        // whole width.
        final int left = Math.max(0, width - SIDE_WIDTH);
        // a window lower than the menu bar (a minimised one is 0x0) leaves no room below it, and no area has a negative size
        final int below = Math.max(0, height - MENU_BAR_HEIGHT);
        // With height 624, below is 600: the arranger gets rows 24 to 324, the editor 324 to 504,
        // and the mixer 504 to 624.
        arrangerArea = new Rect(0, MENU_BAR_HEIGHT, left, below / 2);
        final int editorTop = MENU_BAR_HEIGHT + below / 2;
        final int mixerTop = editorTop + below * 3 / 10;
        areas.clear();
        // A window narrower than the item puts it at x 0 with the window's width.
        put(application.getLimitationsMenuBarItem(), new Rect(Math.max(0, width - MENU_ITEM_WIDTH), 0, Math.min(width, MENU_ITEM_WIDTH), MENU_BAR_HEIGHT));
        put(application.getClipEditor() == null ? null : application.getClipEditor().getContent(), new Rect(0, editorTop, left, mixerTop - editorTop));
        // The mixer's height is what is left, so its bottom meets the window's bottom whatever
        // integer division dropped above it.
        put(application.getMixer(), new Rect(0, mixerTop, left, MENU_BAR_HEIGHT + below - mixerTop));
        // Right side with below 600: the device panel gets 180 rows, the slot 120, and the
        // modulation section 300 from row 324.
        put(application.getDevicePanel(), new Rect(left, MENU_BAR_HEIGHT, width - left, below * 3 / 10));
        put(application.getDeviceSlot(), new Rect(left, MENU_BAR_HEIGHT + below * 3 / 10, width - left, below / 5));
        put(application.getModulationSection() == null ? null : application.getModulationSection().getRoot(),
            new Rect(left, MENU_BAR_HEIGHT + below / 2, width - left, below - below / 2));
        // The popup goes in last, so it is painted after, and so over, every panel; with no popup,
        // put adds nothing.
        put(popup, popupArea);
    }

    private void put(final Component panel, final Rect area) {
        if (panel != null)
            areas.put(panel, area);
    }

    /**
     * Brings the arranger and the mixer up to the document's tracks, lays the panels out and paints them into the window. A window
     * with no area (a minimised one) is not painted: the renderer takes no surface of size 0.
     */
    void paint() {
        if (!window.isVisible() || window.getWidth() <= 0 || window.getHeight() <= 0)
            return;
        // The document is followed before layOut, because layOut reads the mixer and the editors
        // as they stand after it.
        followDocument();
        layOut();
        // Each paint takes a fresh render target, which end closes below.
        final DrawingContext canvas = (DrawingContext) window.createRenderTarget(new ParameterCopy2());
        // The arranger is not in areas; it is painted straight into its own area before the
        // panels.
        application.getArrangerTimeline().paint(canvas, arrangerArea);
        for (final Map.Entry<Component, Rect> entry : areas.entrySet()) {
            final Rect area = entry.getValue();
            final Component panel = entry.getKey();
            // The font is set on the whole tree on every paint, so children added since the last
            // paint get it too.
            setFont(panel);
            panel.layoutAll(area.getWidth(), area.getHeight());
            // The save, translate and clip let each panel draw from its own origin and only inside
            // its area; restore undoes them for the next panel.
            canvas.save();
            canvas.translate(area.getX(), area.getY());
            canvas.clip(0, 0, area.getWidth(), area.getHeight());
            panel.paintAll(canvas);
            // the editors shown in the panel draw what they draw over their components
            for (final unnamed.ToolbarBuilder toolbar : unnamed.ComponentUtil.findAll(panel, unnamed.ToolbarBuilder.class, false))
                toolbar.getEditor().paintDisplay(canvas);
            canvas.restore();
        }
        canvas.end();
    }

    /**
     * A track added to the document shows as a lane and a mixer panel, a clip added to a lane as a block in it (the lanes
     * paint the clips they hold).
     */
    private void followDocument() {
        final unnamed.Document document = application.getActiveDocument();
        final List<unnamed.ArrangerLane> lanes = document.getRootGroup().getLanes();
        final List<com.drarovan.flt.widget.core.timeline.ArrangerClipWidget> shown = application.getArrangerTimeline().getLanes();
        // Lanes are compared by identity and in order, so any added, removed or reordered lane
        // rebuilds the whole timeline.
        boolean same = lanes.size() == shown.size();
        for (int i = 0; same && i < lanes.size(); i++)
            same = shown.get(i).getLane() == lanes.get(i);
        if (!same)
            application.getArrangerTimeline().showDocument(document);
        final unnamed.MixerWidget mixer = application.getMixer();
        if (mixer != null) {
            for (final com.drarovan.flt.document.core.master.ArrangerTrack track : document.getRootGroup().getChildren()) {
                // One track without a channel panel rebuilds the mixer once and stops the loop, so
                // there is at most one rebuild per paint.
                if (mixer.getChannelPanel(track) == null) {
                    mixer.showDocument(document, new unnamed.ChannelStripSpec());
                    break;
                }
            }
        }
    }

    private void setFont(final Component component) {
        component.setFontProvider(font);
        for (final Component child : component.getChildComponents())
            setFont(child);
    }

    /** The area of the window that the panel takes, or null when it has none. */
    Rect getArea(final Component panel) {
        return areas.get(panel);
    }

    /** The panel whose area holds the point of the window, or null. */
    Component getPanelAt(final double x, final double y) {
        // The first area in insertion order that holds the point wins.
        for (final Map.Entry<Component, Rect> entry : areas.entrySet())
            if (entry.getValue().contains(x, y))
                return entry.getKey();
        return null;
    }

    /** Shows the popup above the panels in the area, in place of the one shown so far; null shows none. */
    void showPopup(final Component popup, final Rect area) {
        this.popup = popup;
        this.popupArea = area;
    }

    /** The popup shown above the panels, or null. */
    Component getPopup() {
        return popup;
    }

    Rect getPopupArea() {
        return popupArea;
    }

    /** The area of the arranger's ruler and lanes. */
    Rect getArrangerArea() {
        return arrangerArea;
    }
}
