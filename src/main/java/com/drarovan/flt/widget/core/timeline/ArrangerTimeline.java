package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.Rect;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.render_commands.DrawingContext;
import com.drarovan.graphics.render_commands.RenderCommandContext;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ArrangerLane;
import unnamed.AttachContext;
import unnamed.ListenerSet;
import unnamed.ObservedSetting;
import unnamed.Signature;
import unnamed.TempoMap;
import unnamed.TimelineView;
import unnamed.TimelineViewProvider;
import unnamed.ValueListener;
import unnamed.WidgetNode;

/**
 * The arranger's timeline in the main window: the panel that holds the beat ruler, below it the
 * strip of grid lines and time labels and, below that, a row of clips for each track lane of the
 * shown document, keeps the timeline view (play position, tempo, time signature, display mode) and
 * paints the ruler, the strip and the lanes into its area of the main window on each paint of the
 * window.
 */
public class ArrangerTimeline implements WidgetNode, TimelineViewProvider, TimelineView, unnamed.WidgetContainer, unnamed.TimelineSource
{
    /**
     * The timeline's parent: it has no parent of its own and supplies the theme.
     */
    private final WidgetNode root;

    private final Display display;

    /**
     * The display's surface must be a RenderCommandContext, or construction fails with a
     * ClassCastException.
     */
    private final RenderCommandContext graphics;

    private final BeatRuler ruler = new BeatRuler();

    /**
     * The strip of grid lines and time labels, in its own band below the ruler.
     */
    private RulerWidget grid;

    private TimelineTheme timelineTheme;

    private java.util.function.DoubleFunction<com.drarovan.graphics.Font> fonts;

    private final GridResolutionChooser gridResolution = new GridResolutionChooser(unnamed.RateDivision.SIXTEENTH);

    private final ObservedSetting<String> displayMode = new ObservedSetting<>("beats");

    private final Signature signature = new Signature(4, 4);

    private final ListenerSet<ValueListener> tempoListeners = new ListenerSet<>();

    private final TempoMap tempo = new TempoMap(120.0);

    private final PlaybackState playback = new PlaybackState();

    /**
     * Updated on each paint; press and applyGrid use the last painted width.
     */
    private int width;

    /**
     * The height of a track lane, in units at scale 1.
     */
    static final long LANE_HEIGHT = 60L;

    /**
     * The arranger's zoom at start: a 4/4 bar is 64 pixels wide.
     */
    static final double PIXELS_PER_BEAT = 16.0;

    private final List<ArrangerClipWidget> lanes = new ArrayList<>();

    private AttachContext screen;

    private unnamed.Document document;

    /**
     * Kept in a field so that removeListener gets the very object that addListener got; a second
     * evaluation of the method reference need not be equal to the first.
     */
    private final ValueListener followTransport = this::showTransport;

    private final unnamed.SelectionListener followSelection = this::showSelection;

    /**
     * The ruler of the arranger; RulerWidgetBase needs nothing more.
     */
    static final class BeatRuler extends RulerWidgetBase
    {
        BeatRuler()
        {
        }
    }

    private ArrangerTimeline(final Display display, final WidgetTheme theme, final int width)
    {
        this.display = display;
        this.graphics = (RenderCommandContext)display.getGraphicsSurface();
        this.width = width;
        // Starts at 0 until a document's transport is shown.
        this.playback.setPosition(0.0);
        this.root = new WidgetNode()
        {
            @Override
            public WidgetNode getParent()
            {
                return null;
            }

            @Override
            public WidgetTheme getTheme()
            {
                return theme;
            }
        };
    }


    /**
     * Creates the timeline across the window and attaches its ruler at the scale of the window's
     * screen; the window paints it.
     */
    public static ArrangerTimeline create(final Display display, final TopLevelWindowHandle window)
    {
        final WidgetTheme theme = com.drarovan.flt.app.Application.getInstance().getTheme();
        final ArrangerTimeline timeline = new ArrangerTimeline(display, theme, window.getWidth());
        // The ruler gets no track container; the track lanes are shown by showDocument.
        timeline.ruler.attachTo(timeline, null, timeline);
        // The scale is read from the window's screen on each call, not fixed at creation.
        timeline.screen = () -> window.getOwnerScreen().getScale();
        timeline.ruler.attach(timeline.screen);
        timeline.ruler.setVisibleRange(0.0, PIXELS_PER_BEAT);
        timeline.ruler.layout();
        timeline.timelineTheme = new TimelineTheme(theme.getValueTextStyle());
        timeline.grid = RulerWidget.create(timeline, timeline, timeline);
        timeline.grid.attach(timeline.screen);
        timeline.grid.setVisibleRange(0.0, PIXELS_PER_BEAT);
        // The listener follows later changes only, so the first grid is applied by hand. There is
        // no document yet, so only the ruler's snap is set.
        timeline.gridResolution.addListener(event -> timeline.applyGrid());
        timeline.applyGrid();
        return timeline;
    }


    /**
     * Shows the track lanes of the document, one row of clips each, in the order of its root group,
     * at the ruler's beats, and asks for a repaint; with no lanes before or after, the painted frame stands.
     * The play position and playing flag follow the document's transport, the clips selected in the lanes the selection of
     * its arranger editor.
     */
    public void showDocument(final unnamed.Document document)
    {
        // Listeners are moved only when the document changes, so showing the same document again
        // does not subscribe twice. A null document fails at the first addListener.
        if (this.document != document)
        {
            if (this.document != null)
            {
                this.document.getMaster().getTransport().removeListener(this.followTransport);
                this.document.getMaster().getMasterClock().removeListener(this.followTransport);
                this.document.getRoot().selectionObservable().removeListener(this.followSelection);
            }
            document.getMaster().getTransport().addListener(this.followTransport);
            document.getMaster().getMasterClock().addListener(this.followTransport);
            document.getRoot().selectionObservable().addListener(this.followSelection);
        }
        // Set before showTransport and applyGrid, which both read the shown document.
        this.document = document;
        showTransport(null);
        applyGrid();
        // the time selection's edits are those of the registry's arranger clip tool
        document.getTimeSelection().setEditMode(
            com.drarovan.flt.app.Application.getInstance().getComponentRegistry().getArrangerClipTool().getDefaultMode());
        // Read before the old lanes are cleared: a repaint is asked for only if lanes were shown
        // before or are shown now.
        final boolean hadLanes = !this.lanes.isEmpty();
        for (final ArrangerClipWidget lane : this.lanes)
        {
            lane.detach();
        }
        this.lanes.clear();
        for (final ArrangerLane lane : document.getRootGroup().getLanes())
        {
            // Runs for every lane on every call, even when the document was already shown.
            document.getRoot().addContainer(lane);
            final ArrangerClipWidget widget = ArrangerClipWidget.create(true, lane);
            widget.attach(this.screen);
            // Lanes take the ruler's current zoom, not the zoom it started at.
            widget.setVisibleRange(0.0, this.ruler.getPixelsPerBeat());
            this.lanes.add(widget);
        }
        // Run after the new lanes exist, so they take the editor's current selection.
        showSelection(null);
        if (hadLanes || !this.lanes.isEmpty())
        {
            this.display.requestRepaint();
        }
    }


    /**
     * Snaps to the grid chosen in the chooser: the ruler's positions, and the clips of the shown
     * document, whose time selection takes the grid's lines across the timeline.
     */
    private void applyGrid()
    {
        final double step = this.gridResolution.getStep();
        this.ruler.setSnapStep(step);
        if (this.document != null)
        {
            // The grid spans the painted width in beats: 800 pixels at 16 pixels per beat give
            // beats 0..50.
            this.document.getTimeSelection().getSession().setGrid(
                new unnamed.GridModel(step, 0.0, new unnamed.TimeRange(0.0, this.width / this.ruler.getPixelsPerBeat())));
        }
    }


    /**
     * Shows the play position and playing flag of the shown document's transport and clock.
     */
    private void showTransport(final Object event)
    {
        // Needs a shown document. The listeners are only registered once one is set, and the event
        // is ignored.
        this.playback.setPosition(this.document.getMaster().getTransport().getPosition());
        this.playback.setPlaying(this.document.getMaster().getMasterClock().isActive());
        this.display.requestRepaint();
    }


    /**
     * Selects in each lane the clips of its own that the shown document's arranger editor selects.
     */
    private void showSelection(final Object event)
    {
        final List<unnamed.SelectableItem> selected = this.document.getRoot().getSelection();
        for (final ArrangerClipWidget lane : this.lanes)
        {
            // A copy, so that retainAll does not change the lane's own list of clips.
            final List<unnamed.TimelineEvent> events = new ArrayList<>(lane.getEvents());
            events.retainAll(selected);
            lane.setSelectedEvents(events);
        }
    }


    /**
     * The rows of clips of the shown document's track lanes.
     */
    public List<ArrangerClipWidget> getLanes()
    {
        return Collections.unmodifiableList(this.lanes);
    }


    /**
     * The chooser of the arranger's grid resolution.
     */
    public GridResolutionChooser getGridResolutionChooser()
    {
        return this.gridResolution;
    }


    public RulerWidgetBase getRuler()
    {
        return this.ruler;
    }


    /**
     * The frames painted so far.
     */
    public int getFrameCount()
    {
        return this.graphics.getFrameCount();
    }


    /**
     * Paints the ruler, below it the strip of grid lines and time labels in a band of the strip's
     * own height, and below that the track lanes, across the area's width into the window's canvas,
     * cut off at the area.
     */
    public void paint(final DrawingContext canvas, final Rect area)
    {
        // Kept for press and applyGrid, which have no area of their own.
        this.width = (int)area.getWidth();
        final int rulerHeight = (int)this.ruler.getHeight();
        final int lanesTop = getLanesTop();
        final long laneHeight = laneHeight();
        final int w = this.width;
        canvas.save();
        canvas.translate(area.getX(), area.getY());
        canvas.clip(0, 0, w, area.getHeight());
        this.ruler.paint(canvas, new Rect(0, 0, w, rulerHeight));
        // the strip draws from its own top: its ticks at the top, its labels near its foot
        canvas.save();
        canvas.translate(0, rulerHeight);
        // The band is lanesTop minus the ruler height, which is the strip's own height. With a 24
        // px ruler and a 20 px strip, the lanes start at 44.
        this.grid.paint(new CanvasPainter(canvas, this.fonts), new Rect(0, 0, w, lanesTop - rulerHeight));
        canvas.restore();
        for (int i = 0; i < this.lanes.size(); i++)
        {
            // Lane i starts at lanesTop + i * laneHeight: with a top of 44 and 60 px lanes, lane 2
            // starts at 164.
            this.lanes.get(i).paint(canvas, new Bounds(0, lanesTop + i * laneHeight, w, laneHeight));
        }
        canvas.restore();
    }


    /**
     * The top of the lanes in the timeline's area: below the ruler and the strip's band.
     */
    public int getLanesTop()
    {
        return (int)this.ruler.getHeight() + this.grid.getHeight();
    }


    /**
     * A press of the pointer at the event's point of the timeline's area: on the ruler it is the
     * ruler's press; on a lane it is the lane's press in the mode, which may begin an interaction
     * (returned, or null); the strip below the ruler takes none. An unshifted press clears the
     * selections of the other lanes, and of its own lane when it begins nothing.
     */
    public unnamed.Interaction press(final unnamed.PointerPressEvent event, final unnamed.InteractionMode mode,
        final com.drarovan.graphics.GraphicsContext graphics)
    {
        final int rulerHeight = (int)this.ruler.getHeight();
        if (event.getY() < rulerHeight)
        {
            // A press on the ruler starts no interaction and leaves the lanes' selections alone.
            this.ruler.press(event, event);
            return null;
        }
        final long laneHeight = laneHeight();
        final int index = laneAt(event.getY());
        unnamed.Interaction interaction = null;
        if (index >= 0)
        {
            interaction = this.lanes.get(index).press(mode, new com.drarovan.base.geom.DoublePoint(event.getX(), event.getY()), event,
                graphics, new Bounds(0, getLanesTop() + index * laneHeight, this.width, laneHeight));
        }
        for (int i = 0; i < this.lanes.size(); i++)
        {
            // An unshifted press clears every lane except the one whose press began an
            // interaction. A press below the last lane, or one that begins nothing, clears them
            // all. Shift keeps every selection.
            if ((interaction == null || i != index) && !event.getModifiers().isSet(unnamed.Modifiers.SHIFT))
            {
                this.lanes.get(i).setSelectedEvents(Collections.emptyList());
            }
        }
        return interaction;
    }


    /**
     * The context menu at the point of the timeline's area: that of the lane under it, empty elsewhere.
     */
    public unnamed.MenuBuilder createMenu(final double x, final double y)
    {
        final int index = laneAt(y);
        return index >= 0 ? this.lanes.get(index).createMenu() : new unnamed.MenuBuilder();
    }


    /**
     * The height of a lane at the lanes' scale; 0 without lanes.
     */
    private long laneHeight()
    {
        // The first lane's scale stands for all lanes.
        return this.lanes.isEmpty() ? 0L : this.lanes.get(0).scale(LANE_HEIGHT);
    }


    /**
     * The index of the lane at the height of the timeline's area, below the ruler and the strip; -1 where there is none.
     */
    private int laneAt(final double y)
    {
        final int lanesTop = getLanesTop();
        final long laneHeight = laneHeight();
        // The y < lanesTop test is needed because the cast truncates toward zero: y half a pixel
        // above the lanes would otherwise give lane 0. With a top of 44 and 60 px lanes, y 170
        // gives (170-44)/60 = lane 2. A zero height gives -1 instead of dividing by zero.
        final int index = laneHeight == 0L || y < lanesTop ? -1 : (int)((y - lanesTop) / laneHeight);
        // A point below the last lane gives -1.
        return index < this.lanes.size() ? index : -1;
    }


    /**
     * The clips selected in the lanes, from the top lane down.
     */
    public List<unnamed.TimelineEvent> getSelectedEvents()
    {
        final List<unnamed.TimelineEvent> selected = new ArrayList<>();
        for (final ArrangerClipWidget lane : this.lanes)
        {
            selected.addAll(lane.getSelectedEvents());
        }
        return selected;
    }


    /**
     * The program's font at a size, for the ruler's labels; without it the labels are not drawn.
     */
    public void setFonts(final java.util.function.DoubleFunction<com.drarovan.graphics.Font> fonts)
    {
        this.fonts = fonts;
    }


    @Override
    public TimelineTheme getTimelineTheme()
    {
        return this.timelineTheme;
    }


    /**
     * A strip of the timeline asks for a paint: the window is painted again.
     */
    @Override
    public void requestRepaint(final Object child)
    {
        this.display.requestRepaint();
    }


    /**
     * The arranger's ruler counts from the timeline's start at its tempo; it follows no clip.
     */
    @Override
    public unnamed.TimeSettings getTimeSettings()
    {
        // A new settings object on each call, around the one shared tempo map.
        return new unnamed.TimeSettings(this.tempo);
    }


    @Override
    public boolean isEnabled()
    {
        return false;
    }


    @Override
    public boolean isDetached()
    {
        return false;
    }


    @Override
    public unnamed.ClipItem getCurrentItem()
    {
        return null;
    }


    @Override
    public WidgetNode getParent()
    {
        return this.root;
    }


    @Override
    public WidgetTheme getTheme()
    {
        return this.root.getTheme();
    }


    @Override
    public TimelineView getTimelineView()
    {
        return this;
    }


    @Override
    public ObservedSetting<?> getDisplayMode()
    {
        return this.displayMode;
    }


    @Override
    public Signature getSignature()
    {
        return this.signature;
    }


    @Override
    public TempoMap getTempoTrack()
    {
        return this.tempo;
    }


    @Override
    public void addTempoListener(final ValueListener listener)
    {
        this.tempoListeners.addListener(listener);
    }


    @Override
    public void removeTempoListener(final ValueListener listener)
    {
        this.tempoListeners.removeListener(listener);
    }


    @Override
    public double getPlayPosition()
    {
        return this.playback.getPosition();
    }


    /**
     * The playing flag and play position of the arranger, as the shown document's transport has them.
     */
    public PlaybackState getPlaybackState()
    {
        return this.playback;
    }


    /**
     * The position is taken as given and moves the shown document's transport, which the arranger shows.
     */
    @Override
    public void setPlayPosition(final double position, final boolean snap, final boolean notify)
    {
        // snap and notify are not used. Needs a shown document; the transport's listener then
        // brings the play position shown here up to date.
        this.document.getMaster().getTransport().setPosition(position);
    }
}
