package com.drarovan.flt.app;

import com.drarovan.flt.document.core.iface.TrackContainer;
import com.drarovan.flt.prefs.Preferences;

import unnamed.ClipLauncherSession;

/**
 * Gives the widgets the program's shared objects: its preferences and the clip launcher session of
 * each document.
 */
public final class AppHolder
{
    /**
     * Created when the class loads. It keeps no state, so every instance() call returns this one
     * object.
     */
    private static final AppHolder INSTANCE = new AppHolder();

    private AppHolder()
    {
    }

    public static AppHolder instance()
    {
        return INSTANCE;
    }

    public Preferences getPreferences()
    {
        // Goes through Application.getInstance() on each call, which creates the application if it
        // does not exist yet.
        return Application.getInstance().getPreferences();
    }

    /** The clip launcher session of the document that holds the tracks. */
    public ClipLauncherSession forDocument(final TrackContainer document)
    {
        // Checked only when assertions are enabled. Otherwise a null document throws
        // NullPointerException at getSong.
        assert document != null;
        return document.getSong();
    }
}
