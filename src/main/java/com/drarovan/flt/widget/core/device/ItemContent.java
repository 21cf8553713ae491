package com.drarovan.flt.widget.core.device;

import unnamed.TextStyle;

/**
 * What an item widget shows besides its item: the title beneath it and the text style of the title.
 */
public class ItemContent
{
	/**
	 * Both values are kept as given; neither is checked for null.
	 */
	public ItemContent(String title, TextStyle textStyle)
	{
		this.title = title;
		this.textStyle = textStyle;
	}

	public String getTitle()
	{
		return title;
	}

	public TextStyle getTextStyle()
	{
		return textStyle;
	}

	private final String title;
	private final TextStyle textStyle;
}
