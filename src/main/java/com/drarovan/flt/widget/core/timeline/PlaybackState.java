package com.drarovan.flt.widget.core.timeline;

/**
 * The playing flag and playback position of a timeline, as its descriptor creates it.
 */
public class PlaybackState extends PlaybackStateBase
{
	/**
	 * Made by PlaybackStateClass; holds no state beyond PlaybackStateBase.
	 */
	public PlaybackState()
	{
	}
}
