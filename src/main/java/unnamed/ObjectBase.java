package unnamed;

import com.drarovan.ramona.core.PropertyRef;

/**
 * Node base of the model objects that are activated once they are set up.
 */
public abstract class ObjectBase extends NoteNode
{
    protected ObjectBase()
    {
    }

    // As a panel opened over another component: its content, title and look, shown and hidden

    /** Sets the panel up before its content is built. */
    protected void initBase()
    {
        initComponent();
    }

    /** The component the panel shows; it is owned by the panel. */
    protected void setContent(final Component content)
    {
        // The old content is disowned before the new one is adopted, so the panel owns at most one
        // content; null clears it.
        if (this.content != null)
        {
            disown(this.content);
        }
        this.content = content;
        if (content != null)
        {
            adopt(content);
        }
        requestLayout();
    }

    public void setTitle(final String title)
    {
        this.title = title;
        markDirty();
    }

    public void setStyle(final Styles style)
    {
        this.style = style;
        markDirty();
    }

    public void setPalette(final Styles palette)
    {
        this.palette = palette;
        markDirty();
    }

    /** Makes the target show the property's value and follow its changes. */
    public void bind(final SettableValue target, final PropertyRef property)
    {
        assert Preconditions.check(target != null && property != null);
        // The target takes the current value first, then each later new value the property
        // reports.
        target.setValue(property.getValue());
        property.addListener(event -> target.setValue(((Event) event).getNewValue()));
    }

    /** Whether the panel shows the track of what it edits in its header. */
    public boolean isTrackVisible()
    {
        return trackVisible;
    }

    public void setTrackVisible(final boolean trackVisible)
    {
        this.trackVisible = trackVisible;
        requestLayout();
    }

    /** Whether the panel shows the clip it edits in its header. */
    public boolean isClipVisible()
    {
        return clipVisible;
    }

    public void setClipVisible(final boolean clipVisible)
    {
        this.clipVisible = clipVisible;
        requestLayout();
    }

    /** Ends the creation: the object is ready for use. */
    protected void completeCreation()
    {
        // Creation completes only once; a second afterCreate fails the assertion.
        assert Preconditions.check(!created);
        created = true;
    }

    public void afterCreate()
    {
        completeCreation();
    }

    public boolean isCreated()
    {
        return created;
    }

    /** Opens the panel over the given component; it stays attached until it is hidden. */
    public void show(final Component anchor)
    {
        // Only a created panel that is not already shown can be shown.
        assert Preconditions.check(isCreated() && !shown);
        this.anchor = anchor;
        shown = true;
        // onAttach runs after the anchor and the shown flag are set.
        onAttach();
    }

    /** Closes the panel. */
    public void hide()
    {
        assert Preconditions.check(shown);
        // onDetach runs while the panel is still shown and the anchor is still set, so subclasses
        // can still reach it.
        onDetach();
        shown = false;
        anchor = null;
    }

    public boolean isShown()
    {
        return shown;
    }

    /** The component the panel was opened over, while it is shown. */
    public Component getAnchor()
    {
        return anchor;
    }

    /** Called when the panel is closed; subclasses let go of what they bound in onAttach. */
    protected void onDetach()
    {
        markDirty();
    }

    private Component content;
    private String title;
    private Styles style;
    private Styles palette;
    private boolean trackVisible;
    private boolean clipVisible;
    private boolean created;
    private boolean shown;
    private Component anchor;
}
