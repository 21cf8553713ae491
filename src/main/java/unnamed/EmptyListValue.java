/*
 * Shared, read-only empty list value: reads report no elements, writes and listener registration
 * are ignored, and indexed lookups throw IllegalStateException because there is nothing to return.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class EmptyListValue implements Value {

  /**
   * Single shared instance; the private constructor prevents any other.
   */
  private static final EmptyListValue INSTANCE=new EmptyListValue();

  public static EmptyListValue getInstance(){
    return INSTANCE;
  }

  private EmptyListValue(){
  }

  public List emptyList(){
    // Returns the immutable shared Collections.EMPTY_LIST.
    return Collections.EMPTY_LIST;
  }

  @Override
  public boolean isSettable(){
    return false;
  }

  public void setList(List listValue){
    return;
  }

  @Override
  public boolean isObservable(){
    return false;
  }

  @Override
  public void addListener(ValueListener valueListener){
    return;
  }

  @Override
  public void removeListener(ValueListener valueListener){
    return;
  }

  @Override
  public long getStamp(){
    // The stamp stays 0 since the content never changes.
    return 0L;
  }

  @Override
  public Object getAt(long i){
    throw new IllegalStateException();
  }

  @Override
  public int size(){
    return 0;
  }

  @Override
  public Object getIndexed(int i){
    throw new IllegalStateException();
  }

  @Override
  public int indexOf(Object obj){
    throw new IllegalStateException();
  }

  @Override
  public boolean isEmpty(){
    // Always true because size is 0.
    return true;
  }

  @Override
  public void addItemListener(ChildChangeListener childChangeListener){
    return;
  }

  @Override
  public void removeItemListener(ChildChangeListener childChangeListener){
    return;
  }

  @Override
  public void setValue(Object obj){
    // A non-List argument fails the cast with ClassCastException even though the list is then
    // ignored.
    this.setList((List)obj);
    return;
  }

  @Override
  public Object getValue(){
    return this.emptyList();
  }

}
