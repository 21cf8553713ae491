package com.drarovan.flt.widget.core.timeline;

/**
 * The settings a timeline view paints its items with: while enabled, items whose shortcut is not
 * in use are drawn dimmed.
 */
public class TimelineViewSettings
{
	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(final boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * Enabled from the start, so a new settings object dims unused items.
	 */
	private boolean enabled = true;
}
