package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Rect;
import com.drarovan.graphics.Painter;

import unnamed.TimelineSource;
import unnamed.TimelineView;
import unnamed.WidgetContainer;

/**
 * Base of the horizontal strips of a timeline, such as the ruler: holds the container that paints
 * it, the model and the view; scale, attaching and the beat mapping come from TimelineWidgetCore.
 */
public abstract class TimelineStripWidget extends TimelineWidgetCore
{
    /**
     * Narrowest space for one label, in unscaled pixels.
     */
    private static final long MINIMUM_LABEL_WIDTH = 60L;

    private final GridSettings gridSettings = new GridSettings(16);

    private WidgetContainer container;

    private TimelineSource model;

    private TimelineView view;

    private TimelineTheme theme;

    private boolean initialized;

    protected TimelineStripWidget()
    {
    }


    protected void initWidget(final WidgetContainer container, final TimelineSource model, final TimelineView view)
    {
        assert Asserts.check(container != null && model != null && view != null);
        this.container = container;
        this.model = model;
        this.view = view;
    }


    /**
     * Takes the theme from the container; runs after initWidget.
     */
    protected void setupWidget()
    {
        // Until this runs, the theme getters return null and isConsistent is false.
        this.theme = this.container.getTimelineTheme();
    }


    protected void postInit()
    {
        // isConsistent stays false until here, whatever initWidget and setupWidget have set.
        this.initialized = true;
        repaint();
    }


    public boolean isConsistent()
    {
        // True only after initWidget, setupWidget and postInit have all run with non-null values.
        return this.initialized && this.container != null && this.model != null && this.view != null && this.theme != null;
    }


    public TimelineView getView()
    {
        return this.view;
    }


    public TimelineSource getModel()
    {
        return this.model;
    }


    /**
     * Asks the container to paint the strip.
     */
    @Override
    protected void onRepaintRequested()
    {
        // Before initWidget the request is dropped, but the repaint flag stays set.
        if (this.container != null)
        {
            this.container.requestRepaint(this);
        }
    }


    /**
     * Style sheet, palette and colour resolver are all the one theme object.
     */
    protected TimelineTheme getStyleSheet()
    {
        return this.theme;
    }


    protected TimelineTheme getPalette()
    {
        return this.theme;
    }


    protected TimelineTheme getColorResolver()
    {
        return this.theme;
    }


    public GridSettings getGridSettings()
    {
        return this.gridSettings;
    }


    /**
     * The beats that a width in unscaled pixels covers at the current scale and zoom.
     */
    protected double widthOf(final long unscaledPixels)
    {
        // At scale 1.5 and 45 pixels per beat, 60 units give 90 pixels, which is 2 beats.
        return scale(unscaledPixels) / getPixelsPerBeat();
    }


    protected double getMinimumLabelWidth()
    {
        return widthOf(MINIMUM_LABEL_WIDTH);
    }


    protected boolean isOpaque()
    {
        return true;
    }


    /**
     * Height in pixels: the text height and two units above and below it.
     */
    protected int getHeight()
    {
        // At scale 1.5 the text is 18 pixels high and the strip 24.
        return (int) (getTextHeight() + scale(4L));
    }


    protected long getTextHeight()
    {
        return scale(12L);
    }


    protected int getPixelHeight()
    {
        return getHeight();
    }


    /**
     * Paints the part of the strip that the clip covers.
     */
    public void paint(final Painter canvas, final Rect clip)
    {
        // The clip's left and right edges become beats through the visible range.
        paint(canvas, xToBeat(clip.getX()), xToBeat(clip.getX() + clip.getWidth()), clip);
    }


    /**
     * Paints the beats from startBeat to endBeat; subclasses paint on top after calling this.
     */
    protected void paint(final Painter canvas, final double startBeat, final double endBeat, final Rect clip)
    {
        // Without this call the strip keeps reporting isRepaintNeeded.
        markPainted();
    }
}
