/*
 * Describes the style parameters of a ButtonState and routes numeric parameter ids to the matching
 * ButtonState fields and methods. Eight parameter descriptors are built lazily by getters, and
 * each switch-based accessor handles only the ids those getters use. Any other id goes to the
 * superclass, so this class adds to the parent's id table and replaces none of it.
 * collectProperties adds the parent's properties first and then the eight descriptors in a fixed
 * order; registerAll runs it on the context's settings list. write methods assign ButtonState
 * fields directly, set methods call its setters, apply methods call its ...Value setters, and bind
 * methods hand over references for linking.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import java.util.List;

public class ButtonStateStyle extends ParameterType9<ButtonState>
{
	
	/**
	 * The only instance, since the constructor is private; every descriptor getter passes it as
	 * the owner argument.
	 */
	public static final ButtonStateStyle INSTANCE = new ButtonStateStyle();

	private ButtonStateStyle()
	{
		super("button_state_style", 2189);
	}

	@Override
	public void registerAll()
	{
		// Registration reuses collectProperties, so the settings list gets exactly the entries
		// collectProperties adds, parent entries included.
		collectProperties(getContext().getSettings().getList());
	}

	@Override
	protected void collectProperties(List list)
	{
		// The parent's entries go in first, so the button entries follow them in the order below.
		super.collectProperties(list);
		
		addProperty(getTextColor(), list);
		addProperty(getBackgroundColor(), list);
		addProperty(getGradientAmount(), list);
		addProperty(getIconColor(), list);
		addProperty(getIconFrameColor(), list);
		addProperty(getBorder(), list);
		addProperty(getText(), list);
		addProperty(getIconName(), list);
	}

	@Override
	public void initialize()
	{
		// Adds nothing of its own; all setup comes from the parent.
		super.initialize();
	}

	@Override
	public Class getStateClass()
	{
		return ButtonState.class;
	}

	@Override
	protected ButtonState createState()
	{
		return new ButtonState();
	}

	@Override
	public boolean isLegacy()
	{
		return false;
	}
	
	/**
	 * Builds the descriptor on the first call and caches it in a static field, so every later call
	 * returns the same object. Its id 7888 must match the text_color case labels in the node
	 * accessors below.
	 */
	public EnumParameter getTextColor()
	{
		if (textColorField == null)
		{
			textColorField = new EnumParameter("text_color", 7888, INSTANCE,
					ColorDefault.INSTANCE,
					ReferenceStrength.SHARED,
					"text_color", false, 394);
		}

		assert DebugCheck.check(textColorField != null);

		return textColorField;
	}
	
	/**
	 * Same lazy pattern; id 7889 pairs with the background_color cases in the node accessors.
	 */
	public EnumParameter getBackgroundColor()
	{
		if (backgroundColorField == null)
		{
			backgroundColorField = new EnumParameter("background_color", 7889, INSTANCE,
					ColorDefault.INSTANCE,
					ReferenceStrength.SHARED,
					"background_color", false, 394);
		}

		assert DebugCheck.check(backgroundColorField != null);

		return backgroundColorField;
	}
	
	/**
	 * The only double descriptor; its id 7890 is the one id the double accessors and the plain
	 * listener methods handle here.
	 */
	public DoubleParameter getGradientAmount()
	{
		if (gradientAmountField == null)
		{
			gradientAmountField = new DoubleParameter("gradient_amount", 7890, INSTANCE,
					0.1, 394, null, null);
		}

		assert DebugCheck.check(gradientAmountField != null);

		return gradientAmountField;
	}
	
	/**
	 * Unlike text and background colour, this call passes true as its fifth argument; id 7891
	 * pairs with the icon_color node cases.
	 */
	public EnumParameter getIconColor()
	{
		if (iconColorField == null)
		{
			iconColorField = new EnumParameter("icon_color", 7891, INSTANCE,
					ColorDefault.INSTANCE,
					ReferenceStrength.SHARED,
					"icon_color", true, 394);
		}

		assert DebugCheck.check(iconColorField != null);

		return iconColorField;
	}
	
	public EnumParameter getIconFrameColor()
	{
		if (iconFrameColorField == null)
		{
			iconFrameColorField = new EnumParameter("icon_frame_color", 7892, INSTANCE,
					ColorDefault.INSTANCE,
					ReferenceStrength.SHARED,
					"icon_frame_color", true, 394);
		}

		assert DebugCheck.check(iconFrameColorField != null);

		return iconFrameColorField;
	}
	
	/**
	 * Uses BorderDefault instead of ColorDefault, and the node accessors treat its value as a Gain
	 * rather than a Target4.
	 */
	public EnumParameter getBorder()
	{
		if (borderField == null)
		{
			borderField = new EnumParameter("border", 7893, INSTANCE,
					BorderDefault.INSTANCE,
					ReferenceStrength.SHARED,
					"border", true, 394);
		}

		assert DebugCheck.check(borderField != null);

		return borderField;
	}
	
	/**
	 * Text and icon name are the two string descriptors; ids 7894 and 7895 pair with the cases in
	 * the string accessors.
	 */
	public StringParameter getText()
	{
		if (textField == null)
		{
			textField = new StringParameter("text", 7894, INSTANCE, "", null, 0, Integer.MAX_VALUE,
					394);
		}

		assert DebugCheck.check(textField != null);

		return textField;
	}
	
	public StringParameter getIconName()
	{
		if (iconNameField == null)
		{
			iconNameField = new StringParameter("icon_name", 7895, INSTANCE, "", null, 0, Integer.MAX_VALUE,
					394);
		}

		assert DebugCheck.check(iconNameField != null);

		return iconNameField;
	}
	
	/**
	 * Assigns the field directly rather than calling setGradientAmount, so no setter code runs on
	 * this path.
	 */
	@Override
	protected void writeDouble(final ButtonState param, final int id, final double value)
	{
		// Checked only when assertions are enabled; callers must pass a state and a nonzero id.
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
			case 7890: /* gradient_amount */
				param.gradientAmount = value;
				break;

			default:
				super.writeDouble(param, id, value);
				break;
		}
	}

	/**
	 * Reads through the getter, whereas writeDouble bypasses the setter.
	 */
	@Override
	public double readDouble(final ButtonState param, final int id)
	{
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
			case 7890: /* gradient_amount */
				return param.getGradientAmount();

			default:
				return super.readDouble(param, id);
		}
	}

	/**
	 * Uses setGradientAmount, which differs from applyDouble's call to setGradientAmountValue.
	 */
	@Override
	public void setDouble(final ButtonState param, final int id, final double value)
	{
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
			case 7890: /* gradient_amount */
				param.setGradientAmount(value);
				break;

			default:
				super.setDouble(param, id, value);
				break;
		}
	}

	@Override
	public void applyDouble(final ButtonState param, final int id, final double value)
	{
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
			case 7890: /* gradient_amount */
				param.setGradientAmountValue(value);
				break;

			default:
				super.applyDouble(param, id, value);
				break;
		}
	}

	/**
	 * Only the gradient amount has a listener on this generic path; string and node ids use their
	 * own listener methods.
	 */
	@Override
	public void addListener(final ButtonState param, final int id, final ValueListener listener)
	{
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
		
			case 7890: /* gradient_amount */
				param.addGradientListener(listener);
				break;

			default:
				super.addListener(param, id, listener);
				break;
		}
	}

	/**
	 * Must cover the same ids as addListener so that any listener added here can also be removed.
	 */
	@Override
	public void removeListener(final ButtonState param, final int id, final ValueListener listener)
	{
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
		
			case 7890: /* gradient_amount */
				param.removeGradientListener(listener);
				break;

			default:
				super.removeListener(param, id, listener);
				break;
		}
	}

	/**
	 * Handles the text and icon_name ids; all other ids go to the parent.
	 */
	@Override
	public void addStringListener(final ButtonState param, final int id,
		final ValueListener listener)
	{
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
		
			case 7894: /* text */
				param.addTextListener(listener);
				break;
				
			case 7895: /* icon_name */
				param.addIconNameListener(listener);
				break;
				
			default:
				super.addStringListener(param, id, listener);
				break;
		}
	}	
	
	/**
	 * Mirrors addStringListener id for id.
	 */
	@Override
	public void removeStringListener(final ButtonState param, final int id,
		final ValueListener listener)
	{
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
		
		case 7894: /* text */
			param.removeTextListener(listener);
			break;
			
		case 7895: /* icon_name */
			param.removeIconNameListener(listener);
			break;
			
		default:
			super.removeStringListener(param, id, listener);
			break;
		}
	}	
	
	/**
	 * Covers the four colour ids and border; the gradient and string ids are not handled on this
	 * path.
	 */
	@Override
	protected void addNodeListener(final ButtonState param, final int id, final ValueListener listener)
	{
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
		
			case 7888: /* text_color */
				param.addTextColorListener(listener);
				break;

			case 7889: /* background_color */
				param.addBackgroundColorListener(listener);
				break;

			case 7891: /* icon_color */
				param.addIconColorListener(listener);
				break;

			case 7892: /* icon_frame_color */
				param.addIconFrameColorListener(listener);
				break;

			case 7893: /* border */
				param.addBorderListener(listener);
				break;

			default:
				super.addNodeListener(param, id, listener);
				break;
		}
	}	
	
	@Override
	public String readString(final ButtonState param, final int id)
	{
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
			case 7894: /* text */
				return param.getText();

			case 7895: /* icon_name */
				return param.getIconName();

			default:
				return super.readString(param, id);
		}
	}
	
	/**
	 * Assigns the text and iconName fields directly instead of going through setText or
	 * setIconName.
	 */
	@Override
	protected void writeString(final ButtonState param, final int id,
		final String value)
	{
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
			case 7894: /* text */
				param.text = value;
				break;
	
			case 7895: /* icon_name */
				param.iconName = value;
				break;
				
			default:
				super.writeString(param, id, value);
				break;
		}
	}	
	
	@Override
	public void setString(final ButtonState param, final int id,
		final String value)
	{
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
			case 7894: /* text */
				param.setText(value);
				break;
	
			case 7895: /* icon_name */
				param.setIconName(value);
				break;
				
			default:
				super.setString(param, id, value);
				break;
		}
	}
	
	/**
	 * Calls the ...Value setters, a separate path from setString's setText and setIconName.
	 */
	@Override
	public void applyString(final ButtonState param, final int id,
		final String value)
	{
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
			case 7894: /* text */
				param.setTextValue(value);
				break;
	
			case 7895: /* icon_name */
				param.setIconNameValue(value);
				break;
				
			default:
				super.applyString(param, id, value);
				break;
		}
	}	
	
	/**
	 * The casts require a Target4 for the colour ids and a Gain for border; any other node type
	 * throws ClassCastException.
	 */
	@Override
	protected void writeNode(final ButtonState param, final int id, final AbstractNode node)
	{
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
			case 7888: /* text_color */
				param.textColor = (Target4)node;
				break;

			case 7889: /* background_color */
				param.backgroundColor = (Target4)node;
				break;

			case 7891: /* icon_color */
				param.iconColor = (Target4)node;
				break;

			case 7892: /* icon_frame_color */
				param.iconFrameColor = (Target4)node;
				break;

			case 7893: /* border */
				param.border = (Gain)node;
				break;

			default:
				super.writeNode(param, id, node);
				break;
		}
	}	
	
	@Override
	public AbstractNode readNode(final ButtonState param, final int id)
	{
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
			case 7888: /* text_color */
				return param.getTextColor();

			case 7889: /* background_color */
				return param.getBackgroundColor();

			case 7891: /* icon_color */
				return param.getIconColor();

			case 7892: /* icon_frame_color */
				return param.getIconFrameColor();

			case 7893: /* border */
				return param.getBorder();

			default:
				return super.readNode(param, id);
		}
	}	
	
	/**
	 * Each value is cast twice, so it must be a Target4 and also a TargetRef (for border, a Gain
	 * and also a GainLinkable), or the cast throws.
	 */
	@Override
	public void bindNode(final ButtonState param, final int id, final AbstractNode value)
	{
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
			case 7888: /* text_color */
				param.bindTextColor((TargetRef)(Target4)value);
				break;

			case 7889: /* background_color */
				param.bindBackgroundColor((TargetRef)(Target4)value);
				break;

			case 7891: /* icon_color */
				param.bindIconColor((TargetRef)(Target4)value);
				break;

			case 7892: /* icon_frame_color */
				param.bindIconFrameColor((TargetRef)(Target4)value);
				break;

			case 7893: /* border */
				param.bindBorder((GainLinkable)(Gain)value);
				break;

			default:
				super.bindNode(param, id, value);
				break;
		}
	}
	
	/**
	 * Uses the same casts as writeNode, but goes through ButtonState setters instead of assigning
	 * fields.
	 */
	@Override
	public void setNode(final ButtonState param, final int id, final AbstractNode value)
	{
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
			case 7888: /* text_color */
				param.setTextColor((Target4)value);
				break;

			case 7889: /* background_color */
				param.setBackgroundColor((Target4)value);
				break;

			case 7891: /* icon_color */
				param.setIconColor((Target4)value);
				break;

			case 7892: /* icon_frame_color */
				param.setIconFrameColor((Target4)value);
				break;

			case 7893: /* border */
				param.setBorder((Gain)value);
				break;

			default:
				super.setNode(param, id, value);
				break;
		}
	}
	
	/**
	 * Must mirror addNodeListener id for id so that listeners added there can be removed.
	 */
	@Override
	protected void removeNodeListener(final ButtonState param, final int id,
		final ValueListener listener)
	{
		assert DebugCheck.check(param != null);
		assert DebugCheck.check(id != 0);

		switch (id)
		{
		
		case 7888: /* text_color */
			param.removeTextColorListener(listener);
			break;

		case 7889: /* background_color */
			param.removeBackgroundColorListener(listener);
			break;

		case 7891: /* icon_color */
			param.removeIconColorListener(listener);
			break;

		case 7892: /* icon_frame_color */
			param.removeIconFrameColorListener(listener);
			break;

		case 7893: /* border */
			param.removeBorderListener(listener);
			break;

			default:
				super.removeNodeListener(param, id, listener);
				break;
		}
	}

	/**
	 * Static caches shared by every use of the class; each stays null until its getter first runs.
	 */
	private static EnumParameter textColorField = null;
	private static EnumParameter backgroundColorField = null;
	private static DoubleParameter gradientAmountField = null;
	private static EnumParameter iconColorField = null;
	private static EnumParameter iconFrameColorField = null;
	private static EnumParameter borderField = null;
	private static StringParameter textField = null;
	private static StringParameter iconNameField = null;
}
