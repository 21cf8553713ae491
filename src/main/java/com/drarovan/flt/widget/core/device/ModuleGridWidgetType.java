/*
 * Singleton descriptor for ModuleGridState that maps integer property ids to the model's boolean
 * accessors. It adds two parameters of its own, selection-focused (9258) and locked (10347), each
 * created lazily. Its get, set, flag, field and listener methods switch on the id: they handle
 * these two and the expanded, soloed, highlighted and connected ids, then defer to
 * ParameterGroup3. The overloads taking ModelObject, Component or Container only cast to
 * ModuleGridState and forward to the typed versions.
 */
package com.drarovan.flt.widget.core.device;

import com.drarovan.ramona.core.Container;

import java.util.List;

import javax.annotation.Nonnull;

import unnamed.BooleanParameter;
import unnamed.Component;
import unnamed.Invariants2;
import com.drarovan.ramona.core.ModelObject;
import unnamed.ParameterGroup3;
import unnamed.ValueListener;

public class ModuleGridWidgetType extends ParameterGroup3
{
	/**
	 * Shared instance, also passed into both BooleanParameter constructors below.
	 */
	public static final ModuleGridWidgetType INSTANCE = new ModuleGridWidgetType();

	private ModuleGridWidgetType()
	{
		super("abstract_module_grid_widget", 4224);
	}

	/**
	 * Lets subclasses register under their own id and index while keeping this dispatch.
	 */
	protected ModuleGridWidgetType(@Nonnull String p_id, int p_index)
	{
		super(p_id, p_index);
	}

	/**
	 * Fills the group's global parameter list through collectParameters.
	 */
	public void registerParameters()
	{
		collectParameters(ParameterGroup3.globalParameters);
	}

	/**
	 * Appends after the superclass parameters, selection-focused first and then locked, creating
	 * each on first use.
	 */
	protected void collectParameters(@Nonnull List p_allParams)
	{
		super.collectParameters(p_allParams);
		addParameter(getSelectionFocusedParam(), p_allParams);
		addParameter(getLockedParam(), p_allParams);
	}

	public void initialize()
	{
		super.initialize();
	}

	public Class getInstanceClass()
	{
		return ModuleGridState.class;
	}

	public String getResourcePath()
	{
		return "core/device";
	}

	/**
	 * Created on the first call and cached in a static field; its id 9258 must match the case
	 * labels in the switches below.
	 */
	public BooleanParameter getSelectionFocusedParam()
	{
		if (selectionFocusedParam == null)
		{
			selectionFocusedParam = new BooleanParameter("is_selection_focused", 9258, INSTANCE, false, 394);
		}

		assert Invariants2.check(selectionFocusedParam != null);
		return selectionFocusedParam;
	}

	/**
	 * Same lazy pattern with id 10347, which the switches must use too.
	 */
	public BooleanParameter getLockedParam()
	{
		if (lockedParam == null)
		{
			lockedParam = new BooleanParameter("is_locked", 10347, INSTANCE, false, 394);
		}

		assert Invariants2.check(lockedParam != null);
		return lockedParam;
	}

	/**
	 * Writes the two own fields directly, with no setter call; any other id, expanded and
	 * connected among them, goes to the superclass.
	 */
	protected void setFieldBool(@Nonnull ModuleGridState p_model, int p_propId, boolean p_value)
	{
		assert Invariants2.check(p_model != null);
		assert Invariants2.check(p_propId != 0);
		switch (p_propId)
		{
			case 9258:
				p_model.selectionFocused = p_value;
				break;
			case 10347:
				p_model.locked = p_value;
				break;
			default:
				super.setFieldBool(p_model, p_propId, p_value);
		}
	}

	/**
	 * Handles the same six ids as bindListener and unbindListener, connected (7601) among them.
	 */
	public boolean getBoolProperty(@Nonnull ModuleGridState p_model, int p_propId)
	{
		assert Invariants2.check(p_model != null);
		assert Invariants2.check(p_propId != 0);
		switch (p_propId)
		{
			case 10347:
				return p_model.getLocked();
			case 9258:
				return p_model.getSelectionFocused();
			case 7600:
				return p_model.isExpanded();
			case 7602:
				return p_model.isSoloed();
			case 7806:
				return p_model.isHighlighted();
			case 7601:
				return p_model.isConnected();
			default:
				return super.getBoolProperty(p_model, p_propId);
		}
	}

	/**
	 * Has no case for 7601, so a write to the connected id goes to the superclass, not to a setter
	 * on ModuleGridState.
	 */
	public void setBoolProperty(@Nonnull ModuleGridState p_model, int p_propId, boolean p_value)
	{
		assert Invariants2.check(p_model != null);
		assert Invariants2.check(p_propId != 0);
		switch (p_propId)
		{
			case 10347:
				p_model.setLocked(p_value);
				break;
			case 9258:
				p_model.setSelectionFocused(p_value);
				break;
			case 7600:
				p_model.setExpanded(p_value);
				break;
			case 7602:
				p_model.setSoloed(p_value);
				break;
			case 7806:
				p_model.setHighlighted(p_value);
				break;
			default:
				super.setBoolProperty(p_model, p_propId, p_value);
		}
	}

	/**
	 * Only the two own ids reach ModuleGridState here, through its Locked and SelectionFocused
	 * methods; every other id is deferred.
	 */
	public void setBoolFlag(@Nonnull ModuleGridState p_model, int p_propId, boolean p_value)
	{
		assert Invariants2.check(p_model != null);
		assert Invariants2.check(p_propId != 0);
		switch (p_propId)
		{
			case 10347:
				p_model.Locked(p_value);
				break;
			case 9258:
				p_model.SelectionFocused(p_value);
				break;
			default:
				super.setBoolFlag(p_model, p_propId, p_value);
		}
	}

	/**
	 * Adds the callback for the six handled ids; unbindListener has the same cases, so each
	 * registration here has a matching removal.
	 */
	public void bindListener(@Nonnull ModuleGridState p_model, int p_propId, @Nonnull ValueListener
		p_callback)
	{
		assert Invariants2.check(p_model != null);
		assert Invariants2.check(p_propId != 0);
		switch (p_propId)
		{
			case 10347:
				p_model.addLockedListener(p_callback);
				break;
			case 9258:
				p_model.addSelectionFocusedListener(p_callback);
				break;
			case 7600:
				p_model.addExpandedListener(p_callback);
				break;
			case 7602:
				p_model.addSoloedListener(p_callback);
				break;
			case 7806:
				p_model.addHighlightedListener(p_callback);
				break;
			case 7601:
				p_model.addConnectedListener(p_callback);
				break;
			default:
				super.bindListener(p_model, p_propId, p_callback);
		}
	}

	public void unbindListener(@Nonnull ModuleGridState p_model, int p_propId, @Nonnull ValueListener
		p_callback)
	{
		assert Invariants2.check(p_model != null);
		assert Invariants2.check(p_propId != 0);
		switch (p_propId)
		{
			case 10347:
				p_model.removeLockedListener(p_callback);
				break;
			case 9258:
				p_model.removeSelectionFocusedListener(p_callback);
				break;
			case 7600:
				p_model.removeExpandedListener(p_callback);
				break;
			case 7602:
				p_model.removeSoloedListener(p_callback);
				break;
			case 7806:
				p_model.removeHighlightedListener(p_callback);
				break;
			case 7601:
				p_model.removeConnectedListener(p_callback);
				break;
			default:
				super.unbindListener(p_model, p_propId, p_callback);
		}
	}

	/**
	 * Each overload from here down casts and forwards, so a model that is not a ModuleGridState
	 * throws ClassCastException before any switch runs.
	 */
	@Override
	public void unbindListener(ModelObject p_model, int p_propId, ValueListener p_callback)
	{
		unbindListener((ModuleGridState) p_model, p_propId, p_callback);
	}

	@Override
	public void bindListener(ModelObject p_model, int p_propId, ValueListener p_callback)
	{
		bindListener((ModuleGridState) p_model, p_propId, p_callback);
	}

	@Override
	public void setBoolFlag(ModelObject p_model, int p_propId, boolean p_value)
	{
		setBoolFlag((ModuleGridState) p_model, p_propId, p_value);
	}

	@Override
	public void setBoolProperty(ModelObject p_model, int p_propId, boolean p_value)
	{
		setBoolProperty((ModuleGridState) p_model, p_propId, p_value);
	}

	@Override
	public boolean getBoolProperty(ModelObject p_model, int p_propId)
	{
		return getBoolProperty((ModuleGridState) p_model, p_propId);
	}

	@Override
	protected void setFieldBool(ModelObject p_model, int p_propId, boolean p_value)
	{
		setFieldBool((ModuleGridState) p_model, p_propId, p_value);
	}

	@Override
	public void unbindListener(Component p_model, int p_propId, ValueListener p_callback)
	{
		unbindListener((ModuleGridState) p_model, p_propId, p_callback);
	}

	@Override
	public void bindListener(Component p_model, int p_propId, ValueListener p_callback)
	{
		bindListener((ModuleGridState) p_model, p_propId, p_callback);
	}

	@Override
	public void setBoolFlag(Component p_model, int p_propId, boolean p_value)
	{
		setBoolFlag((ModuleGridState) p_model, p_propId, p_value);
	}

	@Override
	public void setBoolProperty(Component p_model, int p_propId, boolean p_value)
	{
		setBoolProperty((ModuleGridState) p_model, p_propId, p_value);
	}

	@Override
	public boolean getBoolProperty(Component p_model, int p_propId)
	{
		return getBoolProperty((ModuleGridState) p_model, p_propId);
	}

	@Override
	protected void setFieldBool(Component p_model, int p_propId, boolean p_value)
	{
		setFieldBool((ModuleGridState) p_model, p_propId, p_value);
	}

	@Override
	public void unbindListener(Container p_model, int p_propId, ValueListener p_callback)
	{
		unbindListener((ModuleGridState) p_model, p_propId, p_callback);
	}

	@Override
	public void bindListener(Container p_model, int p_propId, ValueListener p_callback)
	{
		bindListener((ModuleGridState) p_model, p_propId, p_callback);
	}

	@Override
	public void setBoolFlag(Container p_model, int p_propId, boolean p_value)
	{
		setBoolFlag((ModuleGridState) p_model, p_propId, p_value);
	}

	@Override
	public void setBoolProperty(Container p_model, int p_propId, boolean p_value)
	{
		setBoolProperty((ModuleGridState) p_model, p_propId, p_value);
	}

	@Override
	protected void setFieldBool(Container p_model, int p_propId, boolean p_value)
	{
		setFieldBool((ModuleGridState) p_model, p_propId, p_value);
	}

	@Override
	public boolean getBoolProperty(Container p_model, int p_propId)
	{
		return getBoolProperty((ModuleGridState) p_model, p_propId);
	}

	/**
	 * Static and set lazily by the getters above, so every use shares one parameter object per
	 * property.
	 */
	private static BooleanParameter lockedParam;
	private static
	BooleanParameter selectionFocusedParam = null;
}
