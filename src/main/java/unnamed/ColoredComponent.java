package unnamed;

import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.ValueProperty;

/**
 * A component drawn in a colour that can be set or bound to a colour source, such as a track's.
 */
public abstract class ColoredComponent extends Component
{
    /** Binds the colour property to follow the source. */
    public static PropertyLink bindColor(final Property colorProperty, final ColorSource source)
    {
        assert Preconditions.check(colorProperty != null && source != null);
        // The link gets the source's getter together with its listener add and remove calls, so it
        // can follow the source and later stop following it.
        return PropertyLink.create(colorProperty, source::getValue, source::addValueListener,
                source::removeValueListener, null);
    }

    protected ColoredComponent()
    {
    }

    /** The colour, a {@link Color}; a change needs a repaint. */
    public Property colorProperty()
    {
        return color;
    }

    public Color getColor()
    {
        return (Color) color.getValue();
    }

    public void setColor(final Color color)
    {
        assert Preconditions.check(color != null);
        this.color.setValue(color);
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(final boolean visible)
    {
        // Only a real change asks for layout, so setting the same value does nothing.
        if (this.visible != visible)
        {
            this.visible = visible;
            requestLayout();
        }
    }

    /** Fills the component's bounds with its colour while it is visible. */
    @Override
    protected void paint(final com.drarovan.graphics.Canvas canvas)
    {
        super.paint(canvas);
        // Only a DrawingContext is filled. On any other canvas nothing of the component's own is
        // drawn, but super.paint has already cleared the dirty flag.
        if (visible && canvas instanceof com.drarovan.graphics.render_commands.DrawingContext)
        {
            ((com.drarovan.graphics.render_commands.DrawingContext) canvas).fillRect(0, 0, getBoundsWidth(), getBoundsHeight(), getColor());
        }
    }

    private final Property color = new ValueProperty(this, Colors.NEUTRAL);
    private boolean visible = true;

    {
        // Runs after the field initialisers above, so the colour property already exists when the
        // listener is added. Every change of colour asks for a repaint.
        color.addListener(event -> markDirty());
    }
}
