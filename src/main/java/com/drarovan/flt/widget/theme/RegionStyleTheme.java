package com.drarovan.flt.widget.theme;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.ThemeGuard;

/**
 * A theme part that draws regions: the style of a region in its normal and in its selected state,
 * defined in a parent theme under a name.
 */
public abstract class RegionStyleTheme extends AbstractNode
{
    protected RegionStyleTheme()
    {
    }

    /** Starts the definition: the theme the part belongs to and its name. */
    protected void initTheme(final Theme parentTheme, final String themeName)
    {
        // The theme and the name are set together. Only this assertion guards the name, because
        // finishInit checks the theme but not the name.
        assert Preconditions.check(parentTheme != null);
        assert Preconditions.check(themeName != null);
        this.parentTheme = parentTheme;
        this.themeName = themeName;
    }

    /** Sets the styles of a normal and of a selected region. */
    protected void initRegionStyles(final DualColorTheme normalStyle, final DualColorTheme selectedStyle)
    {
        assert Preconditions.check(normalStyle != null && selectedStyle != null);
        this.normalStyle = normalStyle;
        this.selectedStyle = selectedStyle;
    }

    /** Ends the definition; the theme and both styles must be set by now. */
    protected void finishInit()
    {
        // A part can be finished only once. With assertions on, a second call fails here.
        assert Preconditions.check(!finished);
        // Both init calls must come first, in either order.
        assert Preconditions.check(parentTheme != null && normalStyle != null && selectedStyle != null);
        finished = true;
    }

    /** The id of this kind of theme part, as the theme guard knows it. */
    public int getTypeId()
    {
        // Passes the runtime class, so the lookup is for the concrete subclass, not this base.
        return ThemeGuard.typeIdOf(getClass());
    }

    public Theme getParentTheme()
    {
        return parentTheme;
    }

    public String getThemeName()
    {
        return themeName;
    }

    public DualColorTheme getNormalRegionStyle()
    {
        return normalStyle;
    }

    public DualColorTheme getSelectedRegionStyle()
    {
        return selectedStyle;
    }

    public boolean isFinished()
    {
        return finished;
    }

    private Theme parentTheme;
    private String themeName;
    private DualColorTheme normalStyle;
    private DualColorTheme selectedStyle;
    private boolean finished;
}
