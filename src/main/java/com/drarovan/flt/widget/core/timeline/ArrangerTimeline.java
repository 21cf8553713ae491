package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.Rect;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.SurfaceInfo;
import com.drarovan.graphics.render_commands.DrawingContext;
import com.drarovan.graphics.render_commands.RenderCommandContext;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DisplayAttachment;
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
 * The arranger's timeline in the main window: the panel that holds the beat ruler and, below it, a
 * row of clips for each track lane of the shown document, keeps the timeline view (play position,
 * tempo, time signature, display mode) and paints the ruler and the lanes through the display's
 * graphics, once at start and on each paint of the window's screen.
 */
public class ArrangerTimeline implements WidgetNode, TimelineViewProvider, TimelineView
{
    private final WidgetNode root;

    private final Display display;

    private final RenderCommandContext graphics;

    private final BeatRuler ruler = new BeatRuler();

    private final GridResolutionChooser gridResolution = new GridResolutionChooser(unnamed.RateDivision.SIXTEENTH);

    private final ObservedSetting<String> displayMode = new ObservedSetting<>("beats");

    private final Signature signature = new Signature(4, 4);

    private final ListenerSet<ValueListener> tempoListeners = new ListenerSet<>();

    private final TempoMap tempo = new TempoMap(120.0);

    private final PlaybackState playback = new PlaybackState();

    private int width;

    /**
     * The height of a track lane, in units at scale 1.
     */
    static final long LANE_HEIGHT = 60L;

    private final List<ArrangerClipWidget> lanes = new ArrayList<>();

    private AttachContext screen;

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
        this.graphics = new RenderCommandContext(display.initGraphics());
        this.width = width;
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
     * Creates the timeline across the window, attaches its ruler at the scale of the window's
     * screen and paints it.
     */
    public static ArrangerTimeline create(final Display display, final TopLevelWindowHandle window)
    {
        final WidgetTheme theme = com.drarovan.flt.app.Application.getInstance().getTheme();
        final ArrangerTimeline timeline = new ArrangerTimeline(display, theme, window.getWidth());
        // The ruler gets no track container; the track lanes are shown by showDocument.
        timeline.ruler.attachTo(timeline, null, timeline);
        timeline.screen = () -> window.getOwnerScreen().getScale();
        timeline.ruler.attach(timeline.screen);
        timeline.ruler.layout();
        final DisplayAttachment attachment = window.getAttachment();
        if (attachment != null)
        {
            attachment.addPaintListener(timeline::paint);
        }
        timeline.paint();
        return timeline;
    }


    /**
     * Shows the track lanes of the document, one row of clips each, in the order of its root group,
     * at the ruler's beats, and paints them; with no lanes before or after, the painted frame stands.
     */
    public void showDocument(final unnamed.Document document)
    {
        final boolean hadLanes = !this.lanes.isEmpty();
        for (final ArrangerClipWidget lane : this.lanes)
        {
            lane.detach();
        }
        this.lanes.clear();
        for (final ArrangerLane lane : document.getRootGroup().getLanes())
        {
            final ArrangerClipWidget widget = ArrangerClipWidget.create(true, lane);
            widget.attach(this.screen);
            widget.setVisibleRange(0.0, this.ruler.getPixelsPerBeat());
            this.lanes.add(widget);
        }
        if (hadLanes || !this.lanes.isEmpty())
        {
            paint();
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
     * Paints the ruler and below it the track lanes across the timeline's width into an off-screen
     * image of the display's graphics and sends the frame.
     */
    public void paint()
    {
        final int rulerHeight = (int)this.ruler.getHeight();
        final long laneHeight = this.lanes.isEmpty() ? 0L : this.lanes.get(0).scale(LANE_HEIGHT);
        final int height = rulerHeight + (int)(laneHeight * this.lanes.size());
        final int w = this.width;
        final SurfaceInfo size = new SurfaceInfo()
        {
            @Override
            public int width()
            {
                return w;
            }

            @Override
            public int height()
            {
                return height;
            }
        };
        final DrawingContext canvas = (DrawingContext)this.graphics.createImageSurface(size).getCanvas();
        this.ruler.paint(canvas, new Rect(0, 0, w, rulerHeight));
        for (int i = 0; i < this.lanes.size(); i++)
        {
            this.lanes.get(i).paint(canvas, new Bounds(0, rulerHeight + i * laneHeight, w, laneHeight));
        }
        canvas.end();
        this.graphics.flush();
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
     * The playing flag and play position of the arranger.
     */
    public PlaybackState getPlaybackState()
    {
        return this.playback;
    }


    /**
     * The position is taken as given; a notified move asks the display to repaint.
     */
    @Override
    public void setPlayPosition(final double position, final boolean snap, final boolean notify)
    {
        this.playback.setPosition(position);
        if (notify)
        {
            this.display.requestRepaint();
        }
    }
}
