/*
 * Extends HistoryContext with one accessor, getCie, returning a CIE.
 */
package unnamed;

public interface CieProvider
    extends HistoryContext
{
    CIE getCie();
}
