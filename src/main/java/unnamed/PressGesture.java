package unnamed;

/**
 * A press on a view: the interaction hears the press where the gesture began, the drags and the
 * release.
 */
public class PressGesture implements PointerGesture
{
    private final Object view;

    private final PointerInteraction interaction;

    private final double x;

    private final double y;

    private final PointerModifiers modifiers;

    /**
     * True between start and finish. Drags and the release are sent only while it is set.
     */
    private boolean down;

    public PressGesture(final Object view, final PointerInteraction interaction, final double x, final double y, final PointerModifiers modifiers)
    {
        assert Preconditions.check(interaction != null);
        this.view = view;
        this.interaction = interaction;
        this.x = x;
        this.y = y;
        this.modifiers = modifiers;
    }

    @Override
    public PointerInteraction getInteraction()
    {
        return interaction;
    }

    @Override
    public void start()
    {
        // start may run once per press; a second start without a finish fails the assert.
        assert Preconditions.check(!down);
        down = true;
        // The press goes to the point where the gesture began.
        interaction.press(x, y);
    }

    @Override
    public void moveTo(final double toX, final double toY)
    {
        if (down)
        {
            // Moves before start or after finish are dropped.
            interaction.drag(toX, toY);
        }
    }

    @Override
    public void finish()
    {
        // Guarded, so a second finish sends no second release.
        if (down)
        {
            down = false;
            interaction.release();
        }
    }

    public Object getView()
    {
        return view;
    }

    public PointerModifiers getModifiers()
    {
        return modifiers;
    }
}
