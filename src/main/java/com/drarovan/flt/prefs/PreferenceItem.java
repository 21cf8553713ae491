package com.drarovan.flt.prefs;

/**
 * An item with name, description, state, hint, key and category: the concrete class of
 * {@link ObservableItem}, created by {@link ItemContext}.
 */
public class PreferenceItem extends ObservableItem
{
	/**
	 * The class is empty, so all state and behaviour come from ObservableItem.
	 */
	public PreferenceItem()
	{
	}
}
