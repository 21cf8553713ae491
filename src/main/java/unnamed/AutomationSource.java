/*
 * Declares no members beyond those inherited from SourceBase.
 */
package unnamed;

public interface AutomationSource extends SourceBase {
}
