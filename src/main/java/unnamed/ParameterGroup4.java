/*
 * Declares access to a document painter and an untyped child list.
 */
package unnamed;

import java.util.List;

public interface ParameterGroup4 extends Parameterized3 {

    DocumentPainter getPainter();

    List getChildren();

}
