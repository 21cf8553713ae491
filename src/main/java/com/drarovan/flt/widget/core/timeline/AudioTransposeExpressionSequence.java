package com.drarovan.flt.widget.core.timeline;

import unnamed.ParameterSource;

/**
 * The sequence of transpose expressions of an audio clip, as the timeline shows it; created by
 * AudioTransposeExpressionSequenceWidget.
 */
public class AudioTransposeExpressionSequence extends SequenceItem
{
	public AudioTransposeExpressionSequence()
	{
	}

	@Override
	public ParameterSource getParameterSource()
	{
		// Every sequence of this class answers with the same shared widget kind.
		return AudioTransposeExpressionSequenceWidget.INSTANCE;
	}
}
