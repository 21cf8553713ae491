package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.base.geom.Size;
import com.drarovan.flt.widget.theme.PanelTheme;
import com.drarovan.ramona.core.Property;

/**
 * A component that holds other components, lays them out in a column and keeps the bindings it
 * made, which dispose() releases.
 */
public abstract class LayoutPanel extends BaseObject6
{
    protected LayoutPanel()
    {
    }

    /** Adds a component below the others; it is owned by the panel. */
    protected void addPanelChild(final Component child)
    {
        assert Preconditions.check(child != null && child != this);
        panelChildren.add(child);
        adopt(child);
        requestLayout();
    }

    /** Takes a component out of the panel. */
    protected void removePanelChild(final Component child)
    {
        if (panelChildren.remove(child))
        {
            disown(child);
            requestLayout();
        }
    }

    @Override
    public List<Component> getChildComponents()
    {
        return Collections.unmodifiableList(panelChildren);
    }

    /** Whether the panel is shown: the component's shown property. */
    public Property visibleProperty()
    {
        return shownProperty();
    }

    public boolean isVisible()
    {
        return !Boolean.FALSE.equals(visibleProperty().getValue());
    }

    public long getHeight()
    {
        return getBoundsHeight();
    }

    public SizeLayout getLayout()
    {
        return layout;
    }

    /** The layout that gives the panel its natural height. */
    public void setLayout(final SizeLayout layout)
    {
        this.layout = layout;
        requestLayout();
    }

    @Override
    protected Size getNaturalSize()
    {
        return layout != null ? new Size(0L, layout.getSize()) : super.getNaturalSize();
    }

    /** Makes the property follow the source: another property or a condition. */
    public void bindProperty(final Property target, final Object source)
    {
        assert Preconditions.check(target != null && source != null);
        if (source instanceof Property)
        {
            links.add(PropertyLink.create(target, (Property) source));
        }
        else
        {
            links.add(PropertyLink.create(target, Condition.of(source)));
        }
    }

    /** Makes the property follow another property. */
    protected void bind(final Property target, final Property source)
    {
        bindProperty(target, source);
    }

    /** Makes the property follow the condition. */
    protected void bind(final Property target, final Condition source)
    {
        bindProperty(target, source);
    }

    /** The theme of the editor panel the panel sits in, or the default panel theme. */
    public ComponentTheme getTheme()
    {
        final EditorPanel owner = (EditorPanel) findAncestor(EditorPanel.class);
        return owner != null ? owner.getTheme() : PanelTheme.getDefault();
    }

    /** Shares the height out among the shown components, one below another, each as wide as the panel. */
    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        final List<Component> shown = new ArrayList<>();
        for (final Component child : panelChildren)
        {
            if (!Boolean.FALSE.equals(child.shownProperty().getValue()))
            {
                shown.add(child);
            }
        }
        if (!shown.isEmpty())
        {
            final long share = height / shown.size();
            long top = 0;
            for (final Component child : shown)
            {
                child.setBounds(width, share);
                child.setLocation(0, top);
                top += share;
            }
        }
    }

    /** Releases the bindings the panel made. */
    @Override
    public void dispose()
    {
        for (final PropertyLink link : links)
        {
            link.release();
        }
        links.clear();
        super.dispose();
    }

    private final List<Component> panelChildren = new ArrayList<>();
    private final List<PropertyLink> links = new ArrayList<>();
    private SizeLayout layout;
}
