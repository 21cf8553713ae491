package com.drarovan.flt.widget.theme;

import unnamed.BaseNode2;
import unnamed.Gain;
import unnamed.PushToggleButtonStyle;
import unnamed.Target4;
import unnamed.TargetRef;

/**
 * Base of the styles of an editor layer's header: the fills of the layer in standby and pinned, the
 * gain of its shadow, an optional highlight fill, and the styles of its lock, pin, channel and
 * insertion buttons, which it owns.
 */
public abstract class LayerStyleBase extends BaseNode2
{
    /**
     * Every part is set later by configure, so until then every getter returns null.
     */
    protected LayerStyleBase()
    {
    }

    /** Sets the fills, the shadow gain and the four button styles. */
    protected void configure(final Target4 standbyFill, final Target4 pinFill, final Gain shadowGain,
        final PushToggleButtonStyle lockButton, final PushToggleButtonStyle pinButton,
        final PushToggleButtonStyle channelButton, final PushToggleButtonStyle insertionButton)
    {
        // The fills and the shadow gain are required. The highlight fill is not part of this call
        // and stays null until setHighlightFill sets it.
        assert Preconditions.check(standbyFill != null && pinFill != null && shadowGain != null);
        assert Preconditions.check(lockButton != null && pinButton != null && channelButton != null && insertionButton != null);
        this.standbyFill = standbyFill;
        this.pinFill = pinFill;
        this.shadowGain = shadowGain;
        this.lockButton = lockButton;
        this.pinButton = pinButton;
        this.channelButton = channelButton;
        this.insertionButton = insertionButton;
        // The four button styles are adopted only after every field is assigned. The fills and the
        // gain are only referenced, not adopted.
        adopt(lockButton);
        adopt(pinButton);
        adopt(channelButton);
        adopt(insertionButton);
    }

    /** Ends the style's set-up: builds and finishes it. */
    public void finishCreation()
    {
        // Meant to run after configure has set the fills, gain and buttons.
        finishInit();
    }

    public Target4 getStandbyFill()
    {
        return standbyFill;
    }

    public Target4 getPinFill()
    {
        return pinFill;
    }

    public Gain getShadowGain()
    {
        return shadowGain;
    }

    /** The fill of a highlighted layer, or null when the layer is drawn without one. */
    public TargetRef getHighlightFill()
    {
        return highlightFill;
    }

    /**
     * Null is accepted and means no highlight. Unlike the other parts, this one can be set or
     * cleared at any time.
     */
    public void setHighlightFill(final TargetRef highlightFill)
    {
        this.highlightFill = highlightFill;
    }

    public PushToggleButtonStyle getLockButton()
    {
        return lockButton;
    }

    public PushToggleButtonStyle getPinButton()
    {
        return pinButton;
    }

    public PushToggleButtonStyle getChannelButton()
    {
        return channelButton;
    }

    public PushToggleButtonStyle getInsertionButton()
    {
        return insertionButton;
    }

    private Target4 standbyFill;
    private Target4 pinFill;
    private Gain shadowGain;
    private TargetRef highlightFill;
    private PushToggleButtonStyle lockButton;
    private PushToggleButtonStyle pinButton;
    private PushToggleButtonStyle channelButton;
    private PushToggleButtonStyle insertionButton;
}
