/*
 * Supplies a node base class whose kind-style accessors all return the one shared NodeKind2
 * instance and whose copy-style accessors all return a fresh copy built by ParameterCopier. Every
 * override funnels into either defaultKind or createCopy, so a subclass that overrides one of
 * those two methods changes every matching accessor at once. The casts in createCopy work only
 * when the concrete object is a NodeDocument.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;

public abstract class AbstractCopyableNode extends BaseNode3 implements Copyable3 {
	protected AbstractCopyableNode() {
	}

	protected final void initDefaults() {
	}

	/**
	 * Hands this object to a new ParameterCopier and casts the result back. It throws
	 * ClassCastException if this object or the copy is not a NodeDocument, and each call builds a
	 * new copier and a new copy.
	 */
	public NodeDocument createCopy() {
		return (NodeDocument) new ParameterCopier().copy((NodeDocument) this);
	}

	/**
	 * Returns the singleton, so every kind accessor below gives back the same object for all
	 * instances.
	 */
	public NodeKind2 defaultKind() {
		return NodeKind2.INSTANCE;
	}

   @Override public ParameterType9 getKind() { return defaultKind(); }

   @Override public Container getCopy() { return createCopy(); }

   @Override public TypeTag getTypeTag() { return defaultKind(); }

   @Override public BaseNode3 asBase() { return createCopy(); }

   @Override public FlavorTag getFlavor() { return defaultKind(); }

   @Override public DuplicateRef getDuplicate() { return createCopy(); }

   @Override public ContextRef3 getMode() { return defaultKind(); }

   @Override public BaseObject7 getSnapshot() { return createCopy(); }

   @Override public ContextRef2 getState() { return defaultKind(); }

   @Override public ReplicaRef getReplica() { return createCopy(); }

   @Override public ReplicaCopy getReplicaCopy() { return createCopy(); }

   @Override public DomainRef getStyle() { return defaultKind(); }

   @Override public DomainView getLayout() { return defaultKind(); }

   @Override public BackupRef getBackup() { return createCopy(); }

   @Override public DomainRef2 getPolicy() { return defaultKind(); }

   @Override public ArchiveRef getArchive() { return createCopy(); }

   @Override public ClipView getFormat() { return defaultKind(); }

   @Override public DeviceView getSnapshotCopy() { return createCopy(); }

   @Override public ConfigFactory getRoute() { return defaultKind(); }

   @Override public BaseObject8 getDerivedCopy() { return createCopy(); }

   @Override public Controller getFilter() { return defaultKind(); }

   @Override public HandleRef getHandle() { return createCopy(); }

   @Override public AbstractNode getTarget() { return createCopy(); }

   @Override public ParameterSource3 getMarker() { return defaultKind(); }

   /**
    * Does not call super.clone, so Cloneable and CloneNotSupportedException play no part; callers
    * get the copier's result.
    */
   @Override public Object clone() { return createCopy(); }
}
