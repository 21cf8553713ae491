/*
 * Singleton result type for queued file results, set up with a fixed name and code; it adds itself
 * to AbstractResultType.TYPES on register, creates a new QueuedFileResult for each node, and marks
 * its results as not persistent.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import java.util.List;

public class QueuedFileResultType extends AbstractResultType {
  /**
   * The constructor is private, so this is the only instance.
   */
  public static final QueuedFileResultType INSTANCE = new QueuedFileResultType();

  private QueuedFileResultType() {
    super("queued_file_result", 5058);
  }

  @Override
  public void register() {
    addTo(AbstractResultType.TYPES);
  }

  @Override
  protected void addTo(List resultTypes) {
    super.addTo(resultTypes);
  }

  @Override
  public void unregister() {
    super.unregister();
  }

  @Override
  public Class getResultClass() {
    return QueuedFileResult.class;
  }

  protected QueuedFileResult createResult() {
    return new QueuedFileResult();
  }

  @Override
  public boolean isPersistent() {
    // Results of this type are marked as not persistent.
    return false;
  }

  @Override
  protected AbstractNode createNode() {
    // Each call returns a new QueuedFileResult.
    return this.createResult();
  }
}
