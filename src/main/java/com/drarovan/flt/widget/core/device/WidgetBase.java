package com.drarovan.flt.widget.core.device;

import java.util.LinkedHashMap;
import java.util.Map;

import com.drarovan.flt.app.Application;
import com.drarovan.ramona.expression.eval.EvalContext;

import unnamed.AbstractItem;
import unnamed.ActionBase;
import unnamed.AreaType;
import unnamed.BaseObject6;
import unnamed.ButtonDefinition;
import unnamed.Component;
import unnamed.ComponentKind;
import unnamed.Context2;
import unnamed.DescriptorType;
import unnamed.DeviceRef;
import unnamed.EventKind;
import unnamed.NodeFacet;
import unnamed.Preconditions;
import unnamed.TimedOffsetValue;
import unnamed.TrackBank;
import unnamed.ValueKey;

/**
 * Base of the device panel widgets: a component that is set up once, shows one content component
 * inside its padding and margins, may be bound to a device (whose modulations it can switch), binds
 * keys to values, and answers pointer events on its areas with handlers. It is styled with the
 * theme of the widget tree it belongs to.
 */
public abstract class WidgetBase extends AbstractItem
{
    protected WidgetBase()
    {
    }

    // Set-up

    /** Prepares the component; runs first in a widget's set-up. */
    protected void initBase()
    {
        initComponent();
    }

    /** Ends the widget's set-up. */
    public void completeSetup()
    {
        // Set-up ends once. With assertions on, a second call trips the check; with them off, it
        // just sets the flag again.
        assert Preconditions.check(!setUp);
        setUp = true;
    }

    public void finishInit()
    {
        completeSetup();
    }

    public boolean isSetUp()
    {
        return setUp;
    }

    // The tree and its theme

    /** The widget at the top of the tree this widget is in. */
    public WidgetBase getRoot()
    {
        WidgetBase root = this;
        // Climbs only while the parent is a WidgetBase. A widget whose parent is of another kind,
        // or absent, is its own root.
        while (root.getParentNode() instanceof WidgetBase)
        {
            root = (WidgetBase) root.getParentNode();
        }
        return root;
    }

    /** The theme the tree is styled with: the one given to its root, else the program's. */
    public ButtonDefinition getTheme()
    {
        final WidgetBase root = getRoot();
        // Only the root's theme is consulted. A theme set on an inner widget is never read here.
        if (root.theme != null)
        {
            return root.theme;
        }
        return Application.getInstance().getTheme();
    }

    public void setTheme(final ButtonDefinition theme)
    {
        this.theme = theme;
    }

    /** The palette of the tree's theme. */
    public TrackBank getSettings()
    {
        final ButtonDefinition theme = getTheme();
        assert Preconditions.check(theme != null);
        return theme.getTrackBank();
    }

    // Content and layout

    public Component getContent()
    {
        return content;
    }

    /** Shows the component as this widget's content; it is owned by the widget. */
    public void setContent(final Component content)
    {
        assert Preconditions.check(content != null);
        // The old content is released before the new one is adopted, so the widget owns at most
        // one component. Setting the same component again disowns it and then adopts it.
        if (this.content != null)
        {
            disown(this.content);
        }
        this.content = content;
        adopt(content);
        requestLayout();
    }

    /** The content, which the widget lays out and paints. */
    @Override
    public java.util.List<Component> getChildComponents()
    {
        // Empty, never null, while no content is set.
        return content != null ? java.util.Collections.singletonList(content) : java.util.Collections.emptyList();
    }

    /** The space between the widget's edges and its content, left and right. */
    public void setPadding(final int padding)
    {
        assert Preconditions.check(padding >= 0);
        this.padding = padding;
        requestLayout();
    }

    public int getGap()
    {
        return gap;
    }

    /** The space the widget keeps to its neighbours. */
    public void setGap(final int gap)
    {
        assert Preconditions.check(gap >= 0);
        this.gap = gap;
        requestLayout();
    }

    public int getTopMargin()
    {
        return topMargin;
    }

    public void setTopMargin(final int topMargin)
    {
        assert Preconditions.check(topMargin >= 0);
        this.topMargin = topMargin;
        requestLayout();
    }

    public int getBottomMargin()
    {
        return bottomMargin;
    }

    public void setBottomMargin(final int bottomMargin)
    {
        assert Preconditions.check(bottomMargin >= 0);
        this.bottomMargin = bottomMargin;
        requestLayout();
    }

    public boolean isClipping()
    {
        return clipping;
    }

    /** Whether the content is cut off at the widget's bounds. */
    public void setClipping(final boolean clipping)
    {
        this.clipping = clipping;
        // Clipping affects painting only, so the widget is marked dirty rather than laid out
        // again.
        markDirty();
    }

    public TimedOffsetValue getOffset()
    {
        return offset;
    }

    /** How far the widget is moved in from its place. */
    public void setOffset(final TimedOffsetValue offset)
    {
        this.offset = offset;
        requestLayout();
    }

    /** Gives the content the widget's bounds less the padding and the margins. */
    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        if (content != null)
        {
            // Padding comes off both sides, and the margins off the top and bottom. Each result
            // floors at 0. Example: width 100 with padding 8 gives 84; height 30 with margins 20
            // and 15 gives 0, not -5. The gap plays no part here.
            content.setBounds(Math.max(0, width - 2L * padding), Math.max(0, height - topMargin - bottomMargin));
        }
    }

    // The device

    /** Binds the widget to the device it shows, with the device's modulations. */
    protected void bindDevice(final DeviceRef device)
    {
        assert Preconditions.check(device != null);
        this.deviceRef = device;
        // Device and modulations are replaced together, so they always belong to the same device.
        this.modulations = DeviceModulations.of(device);
    }

    public DeviceRef getDeviceRef()
    {
        return deviceRef;
    }

    // Keys and pointer events

    /** The object the widget's key bindings are registered on. */
    public Object getKeyTarget()
    {
        // Subclasses can return another object to register key bindings on.
        return this;
    }

    /** Binds a key of the target to set the value. */
    protected void bindKey(final Object target, final ValueKey key)
    {
        assert Preconditions.check(target != null && key != null);
        // One key per target. Binding a target again replaces its key but keeps its first
        // insertion position.
        keyBindings.put(target, key);
    }

    public ValueKey getKeyBinding(final Object target)
    {
        return keyBindings.get(target);
    }

    /**
     * The handler for a pointer event of the kind at the position in the area, given the modifier
     * flags; null when the widget takes no action there.
     */
    protected ActionBase createHandler(final AreaType areaType, final double x, final double y, final EventKind eventKind, final int flags)
    {
        // By default there is no handler anywhere; subclasses override this.
        return null;
    }

    public ActionBase getHandler(final AreaType areaType, final double x, final double y, final EventKind eventKind, final int flags)
    {
        return createHandler(areaType, x, y, eventKind, flags);
    }

    // Lifecycle and model access

    /** Called when the widget leaves the tree. */
    protected void onDetach()
    {
        onExit();
    }

    protected void fillEvalContext(final EvalContext context)
    {
        populateEvalContext(context);
    }

    @Override
    protected void populateEvalContext(final EvalContext context)
    {
        super.populateEvalContext(context);
    }

    public boolean isOnModelThread()
    {
        return isOnThread();
    }

    public boolean isEvaluable()
    {
        return isAccessAllowed();
    }

    /** Whether the widget sits in a tree. */
    public boolean isConnected()
    {
        return getParentNode() != null;
    }

    // Descriptors and copies under the names the widgets use

    public ComponentKind getComponentKind()
    {
        // These casts expect the parameter source to be of the named type; any other throws
        // ClassCastException.
        return (ComponentKind) getParameterSource();
    }

    public DescriptorType getDescriptorType()
    {
        return (DescriptorType) getParameterSource();
    }

    public NodeFacet getNodeFacet()
    {
        return (NodeFacet) getParameterSource();
    }

    public Context2 getContextKind()
    {
        return (Context2) getParameterSource();
    }

    public BaseObject6 copyObject()
    {
        return (BaseObject6) copyNode();
    }

    public WidgetBase copyWidget()
    {
        return (WidgetBase) copyNode();
    }

    protected DeviceModulations modulations;
    private DeviceRef deviceRef;
    private ButtonDefinition theme;
    private Component content;
    private int padding;
    private int gap;
    private int topMargin;
    private int bottomMargin;
    private boolean clipping;
    private TimedOffsetValue offset;
    private boolean setUp;
    private final Map<Object, ValueKey> keyBindings = new LinkedHashMap<>();
}
