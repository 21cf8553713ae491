package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.BoolParameterValue;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.ValueProperty;

import unnamed.BooleanValue;
import unnamed.GridRange;
import unnamed.LaneMode;
import unnamed.NoteFilter;
import unnamed.NoteFilterValue;
import unnamed.SessionBase;
import unnamed.SimpleBooleanValue;
import unnamed.ViewInfo;

/**
 * The session of an editor: the view settings its lanes and headers share (what is shown, the note
 * filter, the lane mode and height, the grid) and what is selected in it.
 */
public class Session implements SessionBase
{
	public Session(final String name)
	{
		assert Asserts.check(name != null);
		this.info = new ViewInfo(name);
	}

	/** Whether the sound of the edited notes is heard. */
	public BooleanValue getDisplayValue()
	{
		return displayValue;
	}

	/** Whether the lane headers are shown. */
	public BoolParameterRef getBoolParam()
	{
		return boolParam;
	}

	/** Whether notes are edited in micro-pitch. */
	public BooleanValue getMicroPitch()
	{
		return microPitch;
	}

	/** The note filter of the session. */
	public NoteFilterValue getNoteFilter()
	{
		return noteFilter;
	}

	/** How the lanes are shown, a {@link LaneMode}. */
	public Property getCompingSettings()
	{
		return compingSettings;
	}

	/** The height of a lane, in pixels, a Double. */
	public Property getLaneHeight()
	{
		return laneHeight;
	}

	/** Whether the lanes can be resized. */
	public BooleanValue getResizeState()
	{
		return resizeState;
	}

	public GridRange getGrid()
	{
		return grid;
	}

	public void setGrid(final GridRange grid)
	{
		assert Asserts.check(grid != null);
		this.grid = grid;
	}

	public ViewInfo getInfo()
	{
		return info;
	}

	public List<Object> getSelected()
	{
		// A read-only view of the current list; setSelected replaces the list, so views taken
		// before it keep the old selection.
		return Collections.unmodifiableList(selected);
	}

	public void setSelected(final List<?> items)
	{
		assert Asserts.check(items != null);
		// Copies the items, so later changes to the caller's list do not alter the selection.
		selected = new ArrayList<>(items);
	}

	private final BooleanValue displayValue = new SimpleBooleanValue(true);
	/**
	 * Kept as a parameter owned by this session under the key show_lane_headers; it starts true.
	 */
	private final BoolParameterRef boolParam = new BoolParameterValue(this, "show_lane_headers", true);
	private final BooleanValue microPitch = new SimpleBooleanValue(false);
	private final NoteFilterValue noteFilter = new NoteFilterValue(NoteFilter.ALL_NOTES);
	private final Property compingSettings = new ValueProperty(this, LaneMode.NORMAL);
	private final Property laneHeight = new ValueProperty(this, 16.0);
	private final BooleanValue resizeState = new SimpleBooleanValue(true);
	/**
	 * The grid starts at 0.25; setGrid replaces it, never with null.
	 */
	private GridRange grid = new GridRange(0.25);
	private final ViewInfo info;
	private List<Object> selected = new ArrayList<>();
}
