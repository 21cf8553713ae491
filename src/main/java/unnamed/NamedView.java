/*
 * ScopedView whose single constructor passes the ViewScope to its superclass.
 */
package unnamed;

import com.drarovan.ramona.core.ScopedView;

public class NamedView
        extends ScopedView
{
    public NamedView(ViewScope scope)
    {
        super(scope);
    }
}
