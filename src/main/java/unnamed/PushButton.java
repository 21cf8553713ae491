package unnamed;

/**
 * A button with a text that runs its action when clicked while enabled, and shows the state it is
 * given.
 */
public class PushButton extends Component
{
    public static PushButton create(final String text)
    {
        // Without a state source, the button uses NoStateSource.INSTANCE.
        return create(text, NoStateSource.INSTANCE);
    }

    public static PushButton create(final String text, final StateSource state)
    {
        final PushButton button = new PushButton();
        // initComponent runs before text and state are set, so it sees neither.
        button.initComponent();
        button.text = text;
        button.state = state;
        return button;
    }

    protected PushButton()
    {
    }

    public String getText()
    {
        return text;
    }

    public StateSource getStateSource()
    {
        return state;
    }

    public void setAction(final Runnable action)
    {
        this.action = action;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(final boolean enabled)
    {
        this.enabled = enabled;
        markDirty();
    }

    /** Runs the action, if the button is enabled and has one. */
    public void click()
    {
        // A disabled button, or one with no action, ignores the click.
        if (enabled && action != null)
        {
            action.run();
        }
    }

    /** Draws the button's face, and its text in the middle of it. */
    @Override
    protected void paint(final com.drarovan.graphics.Canvas canvas)
    {
        super.paint(canvas);
        // Nothing more is drawn without a font provider, or when the canvas is not a
        // DrawingContext.
        if (getFontProvider() != null && canvas instanceof com.drarovan.graphics.render_commands.DrawingContext)
        {
            final com.drarovan.graphics.render_commands.DrawingContext context = (com.drarovan.graphics.render_commands.DrawingContext) canvas;
            final com.drarovan.graphics.Font font = getFontProvider().getFont(null, this);
            final com.drarovan.graphics.FontExtents extents = font.getExtents();
            context.fillRect(0, 0, getBoundsWidth(), getBoundsHeight(), Color.NEUTRAL);
            context.setFont(font);
            // Centered but never left of 0: width 100 with text 60 gives x 20, and text 120 gives
            // 0, not -10. Baseline y for height 20, ascent 12, descent 4 is (20+12-4)/2 = 14.
            context.drawText(Math.max(0.0, (getBoundsWidth() - font.measureText(text).getWidth()) / 2),
                (getBoundsHeight() + extents.getAscent() - extents.getDescent()) / 2, text, Color.BLACK);
        }
    }

    private String text;

    private StateSource state;

    private Runnable action;

    /**
     * Buttons start enabled.
     */
    private boolean enabled = true;
}
