package com.drarovan.windowing_system;

import unnamed.Event;

/**
 * Receives drops for drag sessions started through TopLevelWindowHandle.
 */
public interface DropListener {


	/**
	 * Called when an object is dropped onto this drop listener.
	 *
	 * @param action the drop action
	 * @param event the drop event
	 */
	void onDrop(DropAction action, boolean isMirrored, Event event);

}
