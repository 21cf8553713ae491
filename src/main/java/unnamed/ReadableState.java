/*
 * Extends StateSource without declaring any members of its own.
 */
package unnamed;

public interface ReadableState extends com.drarovan.ramona.core.StateSource {
}
