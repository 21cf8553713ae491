package com.drarovan.flt.widget.core.timeline;

import unnamed.SelectionListener;

/**
 * The selection listener a clip editor panel starts with: a change of the selection asks the panel
 * to be laid out and drawn anew.
 */
public class ClipEditorSelectionListener implements SelectionListener
{
	public ClipEditorSelectionListener(final EditorPanelWidget panel)
	{
		assert Asserts.check(panel != null);
		this.panel = panel;
	}

	@Override
	public void selectionChanged(final Object event)
	{
		// The event itself is never read; any selection change leads to a new layout and repaint.
		panel.invalidate();
	}

	private final EditorPanelWidget panel;
}
