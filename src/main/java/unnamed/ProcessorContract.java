/*
 * Adds no members; it only extends ProcessorBase under this name.
 */
package unnamed;

public interface ProcessorContract extends ProcessorBase {


}
