/*
 * Supplies a slot base class whose style accessors return the shared SlotKind instance and whose
 * copy accessors return a new ParameterCopier copy. Every accessor override routes to slotStyle or
 * createSlotCopy, so overriding either one changes all accessors of that group.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

public abstract class AbstractCopyableSlot extends BaseSlot implements Slotted {
	protected AbstractCopyableSlot() {
	}

	protected final void initSlotState() {
	}

	/**
	 * Each call makes a new copier and copy. It throws ClassCastException unless both this object
	 * and the result are SlotDocument instances.
	 */
	public SlotDocument createSlotCopy() {
		return (SlotDocument) new ParameterCopier().copy((SlotDocument) this);
	}

	public SlotKind slotStyle() {
		return SlotKind.INSTANCE;
	}

	/**
	 * Adds no behaviour, so any InvariantFailedException from the BaseSlot refresh reaches the
	 * caller unchanged.
	 */
	@Override
	public void refreshSlot() throws InvariantFailedException {
		super.refreshSlot();
	}

   @Override public ParameterType9 getKind() { return slotStyle(); }

   @Override public Container getCopy() { return createSlotCopy(); }

   @Override public SlotLayout getLayout() { return slotStyle(); }

   @Override public BaseSlot getBackup() { return createSlotCopy(); }

   @Override public NodeFacet getOwner() { return slotStyle(); }

   @Override public AbstractItem getOwnerCopy() { return createSlotCopy(); }

   @Override public RouteKind getRoute() { return slotStyle(); }

   @Override public BaseObject6 getDerivedCopy() { return createSlotCopy(); }

   @Override public Context2 getFilter() { return slotStyle(); }

   @Override public Component getHandle() { return createSlotCopy(); }

   @Override public TypeInfo2 getChannel() { return slotStyle(); }

   @Override public CopyView getChannelCopy() { return createSlotCopy(); }

   @Override public AbstractNode getTarget() { return createSlotCopy(); }

   @Override public ParameterSource3 getMarker() { return slotStyle(); }

   /**
    * Returns a copier-made slot rather than calling Object.clone.
    */
   @Override public Object clone() { return createSlotCopy(); }
}
