/*
 * Parameter type for mappings that adds one node parameter, the engine mapping with id 10963, on
 * top of those its superclass handles. Every per-target accessor switches on the parameter id. Id
 * 10963 goes to the target's engine field, setter or listener methods. Any other id falls through
 * to the superclass. The Container overloads cast to MappingTarget and delegate to the typed
 * versions, and the engine parameter is built lazily and kept in a static field.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import java.util.List;

public class MappingAction extends ParameterType
{

  /**
   * Shared instance made through the private constructor; the engine parameter names INSTANCE as
   * its owner.
   */
  public static final MappingAction INSTANCE = new MappingAction();

  /**
   * Static and filled lazily by getEngineMapping, so every MappingAction object shares one engine
   * parameter.
   */
  private static EnumParameter        engineMapping = null;

  private MappingAction()
  {
    super( "mapping_action", 1595 );
  }

  /**
   * Lets subclasses supply their own name and id in place of the private constructor's values.
   */
  protected MappingAction( String name, int id )
  {
    super( name, id );
  }


  public void populateActions()
  {
    // Fills the menu from the parameter list of the owner's schema.
    populateMenu( getOwner().getSchema().getParameters() );
  }


  protected void populateMenu( final List list )
  {
    super.populateMenu( list );
    // The engine parameter is appended after the inherited entries, then the type is flagged
    // not_engine, the same flag set on the parameter itself.
    addParameter( getEngineMapping(), list );
    putProperty( "not_engine", Boolean.TRUE );
  }


  public void initialize() { super.initialize(); }


  public Class getTargetType() { return MappingTarget.class; }


  public String getName() { return "mappings"; }


  public EnumParameter getEngineMapping()
  {
    if ( engineMapping == null )
    {
      // Its id must match the 10963 case labels below, or engine reads and writes fall through to
      // the superclass.
      engineMapping = new EnumParameter( "engine_mapping", 10963, INSTANCE, ParameterCategory.NODE, ReferenceStrength.SHARED, "engine_mapping", true, 389 );
      engineMapping.setProperty( "not_engine", Boolean.TRUE );
    }
    assert Preconditions.check( engineMapping != null );
    return engineMapping;
  }


  protected void applyValue( final MappingTarget target, int id, AbstractNode value )
  {
    assert Preconditions.check( target != null );
    // These checks run only when assertions are enabled.
    assert Preconditions.check( id != 0 );
    switch (id)
    {
      case 10963:
        // applyValue writes the field directly, whereas setValue below goes through setEngine.
        target.engine = (Engine) value;
        return;
      default:
        super.applyValue( target, id, value );
    }
  }

  public AbstractNode getValue( final MappingTarget target, int id )
  {
    assert Preconditions.check( target != null );
    assert Preconditions.check( id != 0 );
    switch (id)
    {
      case 10963:
        return target.getEngine();
      default:
        return super.getValue( target, id );
    }
  }

  public void setValue( final MappingTarget target, int id, AbstractNode value )
  {
    assert Preconditions.check( target != null );
    assert Preconditions.check( id != 0 );
    switch (id)
    {
      case 10963:
        target.setEngine((Engine) value );
        return;
      default:
        super.setValue( target, id, value );
    }
  }

  protected void addListener( final MappingTarget target, int id, ValueListener listener )
  {
    assert Preconditions.check( target != null );
    assert Preconditions.check( id != 0 );
    switch (id)
    {
      case 10963:
        // Listener registration for the engine id goes to the target's own engine listener list,
        // mirrored by removeListener below.
        target.addEngineListener( listener );
        return;
      default:
        super.addListener( target, id, listener );
    }
  }

  protected void removeListener( final MappingTarget target, int id, ValueListener listener )
  {
    assert Preconditions.check( target != null );
    assert Preconditions.check( id != 0 );
    switch (id)
    {
      case 10963:
        target.removeEngineListener( listener );
        return;
      default:
        super.removeListener( target, id, listener );
    }
  }

  /**
   * Each Container overload casts to MappingTarget, so any other container type throws
   * ClassCastException before the id is checked.
   */
  protected void removeListener( Container target, int id, ValueListener listener )
  {
    removeListener( (MappingTarget) target, id, listener );
  }


  protected void addListener( Container target, int id, ValueListener listener )
  {
    addListener( (MappingTarget) target, id, listener );
  }


  public void setValue( Container target, int id, AbstractNode value )
  {
    setValue( (MappingTarget) target, id, value );
  }


  protected void applyValue( Container target, int id, AbstractNode value )
  {
    applyValue( (MappingTarget) target, id, value );
  }


  public AbstractNode getValue( Container target, int id )
  {
    return getValue( (MappingTarget) target, id );
  }
}
