package unnamed;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.Margin;
import com.drarovan.graphics.GraphicsContext;

/**
 * Base of the panels: a panel type, a style, a behaviour, a renderer and colours, set up with their
 * defaults, then completed; completing it runs {@link #onSetup()}.
 */
public abstract class PanelBase
{
    /**
     * Set by initialize; complete requires it, so initialize or initDefaults must run first.
     */
    private boolean initialized;

    private boolean completed;

    private int panelType;

    private Style style = Style.DEFAULT;

    private Behavior behavior = Behaviors.defaultBehavior();

    private Renderer renderer = Renderers.defaultRenderer();

    private Color foreground = ColorDefaults.get();

    private Color background = ColorDefaults.get();

    private Host host;

    protected PanelBase()
    {
    }

    /** Starts the set-up; runs once, before the panel is completed. */
    protected void initialize()
    {
        // Checked only with assertions enabled; a second initialize, or one after complete, then
        // fails.
        assert Preconditions.check(!initialized && !completed);
        initialized = true;
    }

    /** Gives the panel its default type, look, behaviour and renderer. */
    protected void initDefaults()
    {
        // Calls initialize, so initDefaults counts as the single initialization and cannot follow
        // an explicit initialize.
        initialize();
        panelType = 0;
        // Also resets both colours, not only the style.
        resetStyle();
        behavior = Behaviors.defaultBehavior();
        renderer = Renderers.defaultRenderer();
    }

    /** Ends the set-up: the panel is finished, then {@link #onSetup()} runs. */
    public void complete()
    {
        assert Preconditions.check(initialized && !completed);
        // Set before onSetup so that the hook sees getState() as true, which its assertion
        // requires.
        completed = true;
        onSetup();
    }

    /** Ends the set-up, as {@link #complete()}. */
    public void finishCreation()
    {
        complete();
    }

    /** True once the panel is completed. */
    public Boolean getState()
    {
        // Boxed from the primitive field, so it is never null.
        return completed;
    }

    /** True once the panel is completed, as {@link #getState()}. */
    public Boolean getCreationState()
    {
        return getState();
    }

    /** Runs when the panel is completed; panels that register themselves do it here. */
    protected void onSetup()
    {
        assert Preconditions.check(getState());
    }

    public PanelRegistry getRegistry()
    {
        return PanelRegistry.getInstance();
    }

    public int getPanelType()
    {
        return panelType;
    }

    public void setPanelType(final int panelType)
    {
        this.panelType = panelType;
    }

    public Style getStyle()
    {
        return style;
    }

    public void setStyle(final Style style)
    {
        assert Preconditions.check(style != null);
        this.style = style;
    }

    /** Sets the style and colours back to the defaults. */
    public void resetStyle()
    {
        style = Style.DEFAULT;
        foreground = ColorDefaults.get();
        background = ColorDefaults.get();
    }

    public Behavior getBehavior()
    {
        return behavior;
    }

    public void setBehavior(final Behavior behavior)
    {
        assert Preconditions.check(behavior != null);
        this.behavior = behavior;
    }

    public Renderer getRenderer()
    {
        return renderer;
    }

    public void setRenderer(final Renderer renderer)
    {
        assert Preconditions.check(renderer != null);
        this.renderer = renderer;
    }

    public Color getForeground()
    {
        return foreground;
    }

    public void setForeground(final Color foreground)
    {
        // Unlike style, behaviour and renderer, the colours are not checked for null.
        this.foreground = foreground;
    }

    public Color getBackground()
    {
        return background;
    }

    public void setBackground(final Color background)
    {
        this.background = background;
    }

    public Host getHost()
    {
        return host;
    }

    public void setHost(final Host host)
    {
        this.host = host;
    }

    /** The margin between the panel's bounds and the area it paints. */
    protected Margin getMargin()
    {
        return Margin.none();
    }

    /** Paints the panel into the bounds, inside its margin. */
    public void paint(final GraphicsContext canvas, final Bounds bounds, final boolean highlight)
    {
        // The area is inset by the margin, but the left edge passed on is the outer bounds' x.
        paint(canvas, getMargin().inset(bounds), bounds.getX(), highlight);
    }

    /** Paints the area with the panel's renderer; the left edge of the panel is given. */
    protected void paint(final GraphicsContext canvas, final Bounds area, final double left, final boolean highlight)
    {
        // The default ignores left and highlight; subclasses that need them override this method.
        renderer.render(canvas, area);
    }
}
