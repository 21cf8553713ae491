package com.drarovan.flt.prefs;

import unnamed.FeedbackSource;

/**
 * The preference entry of one controller: its name, whether it is enabled and the clip launcher
 * feedback it reports, if any.
 */
public class ControllerPreference
{
    private final String name;
    /**
     * A newly added controller starts enabled.
     */
    private boolean enabled = true;
    /**
     * Null until setFeedback is called with a source.
     */
    private FeedbackSource feedback;

    public ControllerPreference(final String name)
    {
        // A null name is caught only when assertions are enabled.
        assert name != null;
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(final boolean enabled)
    {
        this.enabled = enabled;
    }

    /** The clip launcher frames the controller reports; null when it reports none. */
    public FeedbackSource getFeedback()
    {
        return feedback;
    }

    public void setFeedback(final FeedbackSource feedback)
    {
        // Passing null means the controller reports no feedback.
        this.feedback = feedback;
    }
}
