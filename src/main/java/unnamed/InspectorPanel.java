package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.drarovan.flt.document.core.iface.DocumentScope;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.PropertyRef;
import com.drarovan.ramona.core.RefProperty;

/**
 * Base of the inspector's pages: set up with the device it inspects, it builds its content into a
 * column, its root, which finishSetup() frames; it keeps the bindings it made until dispose().
 */
public abstract class InspectorPanel
{
    protected InspectorPanel()
    {
    }

    /** Takes the device the page inspects, whether it sits inside another page, and its document. */
    protected void setUp(final DeviceContext context, final boolean embedded, final DocumentScope scope)
    {
        // Run setUp, then initContent, then finishSetup. finishSetup asserts that a root exists
        // and reads embedded.
        assert Preconditions.check(context != null);
        this.context = context;
        this.embedded = embedded;
        this.scope = scope;
    }

    /** Builds the content into a new root column. */
    protected void initContent()
    {
        root = createContentColumn();
        buildContent(root);
    }

    /** Fills the root column; subclasses add their sections after the base's. */
    protected void buildContent(final ParameterSnapshot6 content)
    {
    }

    /** Frames the root, so that it sits in the page's outer component. */
    protected void finishSetup()
    {
        assert Preconditions.check(root != null);
        if (frame == null)
        {
            // The frame is built only once. A later initContent replaces root, but the frame keeps
            // wrapping the first root. Embedded pages get padding 0, others 3.
            frame = BaseCopy.wrap(root, embedded ? 0 : metrics.padding());
        }
    }

    public Component getRoot()
    {
        return root;
    }

    /** The outer component that shows the page. */
    public Component getComponent()
    {
        return frame;
    }

    public DeviceContext getContext()
    {
        return context;
    }

    public boolean isEmbedded()
    {
        return embedded;
    }

    public DocumentScope getScope()
    {
        return scope;
    }

    public InspectorStyles getStyles()
    {
        if (styles == null)
        {
            // Read from the theme on first use and kept, so later theme changes do not reach this
            // page.
            styles = InspectorStyles.ofTheme();
        }
        return styles;
    }

    public InspectorMetrics getMetrics()
    {
        return metrics;
    }

    public InspectorPalette getPalette()
    {
        return palette;
    }

    /** A column for the page's content, its parts spaced by the padding. */
    protected ParameterSnapshot6 createContentColumn()
    {
        final ParameterSnapshot6 column = ParameterSnapshot6.withSpacing(metrics.padding());
        column.setLayout(Layouts.fill());
        return column;
    }

    protected NameField createNameField(final String name)
    {
        return NameField.create(name);
    }

    protected void addChildren(final ParameterSnapshot6 parent, final Component... children)
    {
        for (final Component child : children)
        {
            parent.add(child);
        }
    }

    /** Makes the property follow another property, which follows it back: the page's views stay in step with the device. */
    protected void bind(final Property target, final Property source)
    {
        // Kept in links so that dispose can release it.
        links.add(PropertyLink.create(target, source::getValue, source::addListener, source::removeListener, source::setValue));
    }

    /** Binds the referenced property both ways to another property, as bind does. */
    protected void bind(final PropertyRef target, final Property source)
    {
        bind(new RefProperty(target), source);
    }

    /** Gives the tooltip property the text of the supplier. */
    protected void bindTooltip(final Property tooltip, final Supplier<String> text)
    {
        // Unlike bind, this passes no listener functions and no setter.
        links.add(PropertyLink.create(tooltip, text::get, null, null, null));
    }

    /** Releases the bindings the page made. */
    public void dispose()
    {
        for (final PropertyLink link : links)
        {
            link.release();
        }
        // Cleared after release, so a second dispose releases nothing again. Bindings made
        // afterwards are kept for the next dispose.
        links.clear();
    }

    private DeviceContext context;
    private boolean embedded;
    private DocumentScope scope;
    private ParameterSnapshot6 root;
    private Component frame;
    private InspectorStyles styles;
    /**
     * Every page uses fixed 3-pixel paddings; no setter changes them.
     */
    private final InspectorMetrics metrics = new InspectorMetrics(3, 3);
    private final InspectorPalette palette = new InspectorPalette();
    private final List<PropertyLink> links = new ArrayList<>();
}
