package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

import unnamed.BaseCopy;
import unnamed.BaseObject;
import unnamed.ChannelView;
import unnamed.Component;
import unnamed.Context;
import unnamed.CopyView;
import unnamed.LaneKind;
import unnamed.MarkerKind;
import unnamed.ParameterSource;
import unnamed.ParameterType;
import unnamed.RulerKind;
import unnamed.TypeInfo;

/**
 * A timeline parameter seen by the views that show it: each view gets the parameter's descriptor
 * and a model of its own.
 */
public interface ParameterViews
{
	/**
	 * Each view pairs a descriptor getter with a model getter; the snapshot has only a model.
	 */
	ParameterType getAutomationView();

	Container getAutomationModel();

	LaneKind getLaneView();

	BaseCopy getLaneModel();

	MarkerKind getMarkerView();

	ChannelView getMarkerModel();

	RulerKind getRulerView();

	BaseObject getRulerModel();

	Context getGridView();

	Component getGridModel();

	TypeInfo getCursorView();

	CopyView getCursorModel();

	AbstractNode getSnapshotModel();

	/**
	 * The descriptor of the widget kind, given as a parameter source.
	 */
	ParameterSource getWidgetType();
}
