package com.drarovan.flt.widget.theme;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.Target4;

/**
 * A theme node holding an accent colour and the residual colour drawn beside it.
 */
public abstract class ColorPairTheme extends AbstractNode
{
    /**
     * Protected, so subclasses can set these without the checks in setColors.
     */
    protected Target4 accentColor;
    protected Target4 residualColor;

    protected ColorPairTheme()
    {
    }

    protected void setColors(final Target4 accentColor, final Target4 residualColor)
    {
        assert Preconditions.check(accentColor != null);
        assert Preconditions.check(residualColor != null);
        this.accentColor = accentColor;
        this.residualColor = residualColor;
    }

    /**
     * Ends the creation; both colours must be set by now.
     */
    protected void finishCreation()
    {
        // Only asserts; with assertions off it checks and changes nothing.
        assert Preconditions.check(this.accentColor != null && this.residualColor != null);
    }

    public Target4 getAccentColor()
    {
        return this.accentColor;
    }

    public Target4 getResidualColor()
    {
        return this.residualColor;
    }
}
