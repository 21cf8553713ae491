/*
 * Node view that maps a boolean to a double, tests doubles for acceptance and exposes a NameView
 * store.
 */
package unnamed;

import com.drarovan.ramona.core.NameView;

public abstract interface NumericConverter
  extends NodeView
{
  public abstract NameView getStore();
  
  public abstract double valueFor(boolean state);
  
  public abstract boolean isAccepted(double value);
}
