/*
 * Gives every subclass the fixed BUILTIN type and reads name, key and display name from the one
 * abstract raw name; only the display name can be overridden.
 */
package unnamed;

public abstract class BuiltinNameBase extends NameBase
{
	@Override
	final protected NameType getType()
	{ 
		return NameType.BUILTIN;
	}
	
	@Override
	final protected String getName()
	{
		return getRawName();
	}

	@Override
	final protected String getKey()
	{
		return getRawName();
	}

	@Override
	protected String getDisplayName()
	{
		return getRawName();
	}

	protected abstract String getRawName();
}
