package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.EditorBase;
import unnamed.NoteSequence;
import unnamed.RulerOptions;

/**
 * The ruler above an editor's notes: it marks the beats of the sequence the editor shows.
 */
public class RulerComponent extends Component
{
	public RulerComponent(final NoteSequence sequence, final EditorBase editor)
	{
		// Sequence and editor stay fixed for the ruler's life; a null one fails the assertion.
		assert Asserts.check(sequence != null && editor != null);
		this.sequence = sequence;
		this.editor = editor;
		initComponent();
	}

	public NoteSequence getSequence()
	{
		return sequence;
	}

	public EditorBase getEditor()
	{
		return editor;
	}

	public RulerOptions getStyle()
	{
		return style;
	}

	public void setStyle(final RulerOptions style)
	{
		// Null is refused, so the ruler always has a style, starting from the defaults.
		assert Asserts.check(style != null);
		this.style = style;
		markDirty();
	}

	private final NoteSequence sequence;
	private final EditorBase editor;
	private RulerOptions style = RulerOptions.defaults();
}
