package com.drarovan.flt.widget.theme;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A track or a group of tracks, as a style refers to it.
 */
public class TrackOrGroup extends AbstractNode
{
}
