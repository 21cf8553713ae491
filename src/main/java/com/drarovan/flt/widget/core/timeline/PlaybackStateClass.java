package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractItemClass;
import unnamed.BaseObjectType;
import unnamed.ComponentClass;
import unnamed.DescriptorKey;
import unnamed.LayoutComponentClass;
import unnamed.ModelClass;
import unnamed.ModelElementClass;
import unnamed.ModelNodeClass;

/**
 * Descriptor of the playback state: the one instance that every PlaybackStateBase gives as its
 * kind at each level of the node hierarchy; creates PlaybackState nodes.
 */
public class PlaybackStateClass extends BaseObjectType implements ModelClass, AbstractItemClass, LayoutComponentClass,
	ComponentClass, ModelElementClass, ModelNodeClass
{
	/**
	 * The one descriptor; the private constructor allows no other instance.
	 */
	public static final PlaybackStateClass INSTANCE = new PlaybackStateClass();

	private PlaybackStateClass()
	{
		super("playback_state", 0);
	}

	@Override
	public Class getElementClass()
	{
		return PlaybackState.class;
	}

	/**
	 * The property keys are looked up by the names is_playing and playback_position.
	 */
	public DescriptorKey getPlayingProperty()
	{
		return key("is_playing");
	}

	public DescriptorKey getPlaybackPositionProperty()
	{
		return key("playback_position");
	}
}
