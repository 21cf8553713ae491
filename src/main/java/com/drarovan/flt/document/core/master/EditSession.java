package com.drarovan.flt.document.core.master;

/**
 * An edit session of a document: while it is active, device actions are written through the
 * automation writer. It is also the context the clip actions of the session edit in: it knows
 * the document's time selection, whether the inspector shows, and who carries out slice actions.
 */
public class EditSession implements unnamed.EditContext, unnamed.ActionContext
{
    /**
     * Null when the session is made without settings; getTimeSelection then returns null.
     */
    private AutomationSettings settings;
    private boolean inspectorVisible;
    private unnamed.InspectorSection shownSection;
    private unnamed.SliceActionProvider actionProvider;

    public EditSession()
    {
    }

    public EditSession(final AutomationSettings settings)
    {
        this.settings = settings;
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(final boolean active)
    {
        this.active = active;
    }

    /**
     * Starts false; only setActive changes it.
     */
    private boolean active;

    /** The session as the context its actions run in. */
    public unnamed.ActionContext getActionContext()
    {
        // Returns the session itself, because it implements both contexts.
        return this;
    }

    /** The session as the context its clip edits are made in. */
    public unnamed.EditContext getEditContext()
    {
        return this;
    }

    /** The program's document context. */
    @Override
    public unnamed.DocumentContext getDocumentContext()
    {
        // Always the shared Session.INSTANCE, whatever settings this session holds.
        return unnamed.Session.INSTANCE;
    }

    @Override
    public boolean isInspectorVisible()
    {
        return inspectorVisible;
    }

    public void setInspectorVisible(final boolean inspectorVisible)
    {
        this.inspectorVisible = inspectorVisible;
    }

    @Override
    public void showSection(final unnamed.InspectorSection section)
    {
        // Only remembers the section for getShownSection; nothing here opens the inspector.
        this.shownSection = section;
    }

    /** The inspector section last brought into view, or null. */
    public unnamed.InspectorSection getShownSection()
    {
        return shownSection;
    }

    @Override
    public unnamed.SliceActionProvider getActionProvider()
    {
        return actionProvider;
    }

    public void setActionProvider(final unnamed.SliceActionProvider actionProvider)
    {
        this.actionProvider = actionProvider;
    }

    /** The time selection of the session's document. */
    @Override
    public unnamed.SelectionState getTimeSelection()
    {
        // Null when there are no settings or when their document is null.
        return settings == null || settings.getDocument() == null ? null : settings.getDocument().getTimeSelection();
    }
}
