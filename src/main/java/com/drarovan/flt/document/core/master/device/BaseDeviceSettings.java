/*
 * Holds a device settings node's owner and two integer indices, which init sets after the
 * no-argument constructor runs. The interface accessors at the bottom forward to copy(), getKind()
 * or getOwner(), so a subclass that overrides one of those three changes every accessor that
 * forwards to it.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;

import unnamed.OwnerRef;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.SettingsApi;

public abstract class BaseDeviceSettings extends AbstractNode implements SettingsApi {
	
	protected DeviceOwner owner;
	protected int indexA = 0;
	protected int indexB = 0;
	
	protected BaseDeviceSettings() {
	}
	
	/**
	 * Callers run this once after construction; until then owner is null and both indices stay 0,
	 * and the null check on owner only fires with assertions enabled.
	 */
	protected final void init(DeviceOwner owner, int indexA, int indexB) {
		assert Preconditions.check(owner != null);
		this.owner = owner;
		this.indexA = indexA;
		this.indexB = indexB;
	}
	
	public SettingsCopy copy() {
		// Works only when the runtime object is a SettingsCopy; otherwise the cast throws
		// ClassCastException before any copy is made.
		return (SettingsCopy)new ParameterCopier().copy((SettingsCopy) this);
	}
	
	public SettingsKind getKind() {
		return SettingsKind.DEFAULT;
	}
	
	public DeviceOwner getOwner() {
		return owner;
	}
	
	@Override
	public int getIndexA() {
		return indexA;
	}
	
	@Override
	public int getIndexB() {
		return indexB;
	}
	
	@Override public AbstractNode getAbstractNode() { return copy(); }
	@Override public ParameterType9 getParameterType() { return getKind(); }
	@Override public Container getContainer() { return copy(); }
	@Override public ParameterSource3 getParameterSource() { return getKind(); }
	@Override public Object clone() { return copy(); }
	@Override public OwnerRef getOwnerRef() { return getOwner(); }
	
}
