package unnamed;

import com.drarovan.base.geom.Size;
import com.drarovan.ramona.core.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the mixer's panels: one body that fills the panel, the links the panel keeps while it
 * lasts (its scope), and the popup controllers attached to controls.
 */
public abstract class MixerPanelBase extends Component
{
    /** The popup controller of each control a popup is attached to. */
    private static final Map<Component, Runnable> popupControllers = new WeakHashMap<>();

    private Component body;
    private final List<ScopedLink> scope = new ArrayList<>();
    private boolean finished;

    protected MixerPanelBase()
    {
    }

    /** Attaches the controller that opens a popup to the control. */
    public static void attachPopup(final Component controls, final Runnable controller)
    {
        assert Preconditions.check(controls != null && controller != null);
        // The map is static, shared by all panels. A second controller for a control replaces the
        // first. The keys are weak, so an entry lasts only while its control is reachable; a
        // controller that holds its control keeps the entry alive.
        popupControllers.put(controls, controller);
    }

    /** Opens the popup attached to the control; false when it has none. */
    public static boolean openPopup(final Component controls)
    {
        // A null or unknown control finds no controller, so the result is false.
        final Runnable controller = popupControllers.get(controls);
        if (controller == null)
            return false;
        controller.run();
        return true;
    }

    /** Prepares the panel as a component. */
    protected final void setupBase()
    {
        initComponent();
    }

    /** The panel takes all the room its layout offers. */
    protected void setupLayout()
    {
        setSizePolicy(SizePolicy.EXPANDING);
    }

    /** Ends the panel's set-up. */
    protected void finishInit()
    {
        // finishInit may run only once per panel.
        assert Preconditions.check(!finished);
        finished = true;
        requestLayout();
    }

    @Override
    public boolean isInitialized()
    {
        // Not initialized before finishInit, whatever the base class reports.
        return finished && super.isInitialized();
    }

    /** The links the panel keeps; they are released when it is disposed. */
    protected List<ScopedLink> scope()
    {
        return scope;
    }

    /** Makes the property follow the link's target while the panel lasts. */
    protected void link(final Property property, final ScopedLink link)
    {
        // connect does not put the link in scope(), and dispose releases only what scope() holds.
        link.connect(property);
    }

    public Component getBody()
    {
        return body;
    }

    protected void setBody(final Component body)
    {
        // The old body is disowned before the new one is adopted. Setting the same body again
        // disowns and then adopts it.
        if (this.body != null)
            disown(this.body);
        this.body = body;
        if (body != null)
            adopt(body);
        requestLayout();
    }

    @Override
    public List<Component> getChildComponents()
    {
        // A panel has at most one child, its body.
        return body != null ? Collections.singletonList(body) : Collections.emptyList();
    }

    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        if (body != null)
            body.setBounds(width, height);
    }

    @Override
    protected Size getNaturalSize()
    {
        // With no body, the panel's natural size is the base class's.
        return body != null ? body.getNaturalSize() : super.getNaturalSize();
    }

    @Override
    public void dispose()
    {
        // Iterating a copy lets release remove a link from scope without breaking the loop. The
        // links are released before super.dispose runs.
        for (final ScopedLink link : new ArrayList<>(scope))
        {
            link.release();
        }
        super.dispose();
    }
}
