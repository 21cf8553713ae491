package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.ParameterType;

/**
 * Descriptor of {@link PreferenceItem}s: creates them and gives the keys of their name,
 * description, hint, key and category.
 */
public class ItemContext extends ParameterType
{
	/**
	 * The only instance, since the constructor is private; callers share it.
	 */
	public static final ItemContext INSTANCE = new ItemContext();

	private ItemContext()
	{
		// Passes the kind name preference_item and id 0 to the base.
		super("preference_item", 0);
	}

	public DescriptorKey getNamePath()
	{
		return key("name");
	}

	public DescriptorKey getDescriptionPath()
	{
		return key("description");
	}

	public DescriptorKey getHintPath()
	{
		return key("hint");
	}

	public DescriptorKey getKeyPath()
	{
		// The name key is also the property that KeyValueContext.getNameValue returns.
		return key("key");
	}

	public DescriptorKey getCategoryPath()
	{
		return key("category");
	}

	@Override
	protected AbstractNode createNode()
	{
		// Every call returns a new PreferenceItem.
		return new PreferenceItem();
	}
}
