package com.drarovan.flt.widget.core.device;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.PropertyRef;

import unnamed.BaseCopy;
import unnamed.BoolSetting;
import unnamed.BrowserTarget;
import unnamed.DeviceSource;
import unnamed.Palette;
import unnamed.Preconditions;
import unnamed.WidgetNode;

/**
 * Base of the device panel widgets that show a model of devices or open a browser for a target:
 * set up once, shown in a widget tree (attached, shown, hidden, detached), painted with the
 * palette of the tree's theme.
 */
public abstract class DeviceWidgetBase extends WidgetBase
{
    /**
     * Does nothing itself; set-up runs later through initWidget and setUp.
     */
    protected DeviceWidgetBase()
    {
    }

    /** Prepares the widget; runs first in a widget's set-up. */
    protected void setUp()
    {
        initBase();
    }

    protected void initWidget()
    {
        // Runs setUp, so initBase is always the first step of a widget's set-up.
        setUp();
    }

    /** Ends the set-up, if it is not ended yet, and enters the widget. */
    @Override
    public void onEnter()
    {
        // A widget entered before its set-up was ended completes it here, so set-up always ends
        // before the entry of the parent class.
        if (!isSetUp())
        {
            completeSetup();
        }
        super.onEnter();
    }

    /** The descriptor of the device panel widgets. */
    @Override
    public BaseWidgetDescriptor getParameterSource()
    {
        return BaseWidgetDescriptor.INSTANCE;
    }

    /**
     * Holds only after set-up has ended and before the widget is disposed.
     */
    public boolean verifyInvariants()
    {
        return isSetUp() && !isDisposed();
    }

    // The model and the target

    public DeviceSource getModel()
    {
        return model;
    }

    protected void setModel(final DeviceSource model)
    {
        // A null model is refused, but only when assertions are on.
        assert Preconditions.check(model != null);
        this.model = model;
    }

    public BrowserTarget getTarget()
    {
        return target;
    }

    protected void setTarget(final BrowserTarget target)
    {
        assert Preconditions.check(target != null);
        this.target = target;
    }

    /** Lets the setting hold the property from now on: the property's owner reads and writes it. */
    protected void bind(final PropertyRef property, final BoolSetting setting)
    {
        // The owner must be an AbstractNode, or the cast throws ClassCastException. The key is
        // bound by its String.valueOf text.
        assert Preconditions.check(property != null && setting != null);
        ((AbstractNode) property.getOwner()).bindSetting(String.valueOf(property.getKey()), setting);
    }

    // Look

    public Palette getPalette()
    {
        // getSettings is read on each call, so the palette follows the settings as they are at the
        // call.
        return Palette.of(getSettings());
    }

    public Palette getColors()
    {
        // Same palette as getPalette.
        return getPalette();
    }

    public WidgetMetrics getMetrics()
    {
        return metrics;
    }

    /** Shows the framed part as the widget's content. */
    protected void setBody(final BaseCopy body)
    {
        setContent(body);
    }

    // The widget tree

    public void attach(final WidgetNode node)
    {
        // A widget has at most one node: detach it before attaching it again.
        assert Preconditions.check(node != null && this.node == null);
        onAttach(node);
    }

    public void detach()
    {
        // A shown widget is hidden first, so onHide runs while the node is still set.
        assert Preconditions.check(node != null);
        if (shown)
        {
            hide();
        }
        onDetach();
    }

    public void show()
    {
        // show and hide must alternate; showing twice or hiding twice is refused.
        assert Preconditions.check(!shown);
        onShow();
    }

    public void hide()
    {
        assert Preconditions.check(shown);
        onHide();
    }

    public WidgetNode getWidgetNode()
    {
        return node;
    }

    public boolean isShown()
    {
        return shown;
    }

    protected void onAttach(final WidgetNode node)
    {
        this.node = node;
    }

    @Override
    protected void onDetach()
    {
        // The parent's detach runs before the node is cleared, so getWidgetNode still returns the
        // node during it.
        super.onDetach();
        node = null;
    }

    protected void onShow()
    {
        shown = true;
    }

    protected void onHide()
    {
        shown = false;
    }

    protected DeviceSource model;
    protected BrowserTarget target;
    private final WidgetMetrics metrics = new WidgetMetrics(1, 4);
    private WidgetNode node;
    private boolean shown;
}
