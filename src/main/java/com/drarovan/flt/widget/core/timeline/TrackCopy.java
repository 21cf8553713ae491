package com.drarovan.flt.widget.core.timeline;

import unnamed.ParameterSource;

/**
 * The concrete timeline track that TrackType creates and copies produce.
 */
public class TrackCopy extends AbstractTimelineTrack
{
	public TrackCopy()
	{
	}

	/**
	 * Its kind is the track type it holds.
	 */
	@Override
	public ParameterSource getParameterSource()
	{
		return getTrackType();
	}
}
