/*
 * Supplies a record base class in which the kind accessors return the shared RecordKind instance
 * and the copy accessors return a new ParameterCopier copy. Every override delegates to either
 * recordKind or createRecordCopy.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;

public abstract class AbstractCopyableRecord extends BaseObject implements Recordable {
	protected AbstractCopyableRecord() {
	}

	protected final void initRecordDefaults() {
	}

	/**
	 * Works only when the concrete object and its copy are RecordDocument instances; otherwise the
	 * cast throws ClassCastException.
	 */
	public RecordDocument createRecordCopy() {
		return (RecordDocument) new ParameterCopier().copy((RecordDocument) this);
	}

	public RecordKind recordKind() {
		return RecordKind.INSTANCE;
	}

   @Override public ParameterType9 getKind() { return recordKind(); }

   @Override public Container getCopy() { return createRecordCopy(); }

   @Override public ModeValue getMode() { return recordKind(); }

   @Override public BaseObject getDuplicate() { return createRecordCopy(); }

   @Override public IndexTag getIndex() { return recordKind(); }

   @Override public Handle getRecordCopy() { return createRecordCopy(); }

   @Override public AbstractNode getTarget() { return createRecordCopy(); }

   @Override public ParameterSource3 getMarker() { return recordKind(); }

   /**
    * Skips Object.clone and returns a new copier-made record.
    */
   @Override public Object clone() { return createRecordCopy(); }
}
