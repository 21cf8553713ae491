/*
 * Shared device selection, created lazily from the application's device selection model, that
 * builds the device context menu, supplies its context key and quick actions, and defines the
 * default-preset load and save actions. The menu starts with the inherited items. Help and
 * Position are added only when the menu is not built for a button. The Group and Default Preset
 * sections are always added.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class DeviceSelection extends ItemSelection
{

  private DeviceSelection( Host host )
  {
    super( host );
  }


  public static DeviceSelection getInstance()
  {
    if ( instance == null )
    {
      instance = new DeviceSelection( Application.getInstance().getSelectionModels()
        .getDevices() );

    }
    return instance;
  }


  public String getDisplayName() { return "Device"; }


  public void addMenuItems( ActionMenu menu, MenuContext provider, boolean button )
  {
    super.addMenuItems( menu, provider, button );
    if ( !button )
    {
      menu.addSection( "Help", provider, Commands.HELP );
    }
    menu.addSection( "Group", provider, Groups.GROUP, GroupModes.DEFAULT );
    if ( !button )
    {
      menu.addItem( provider, Groups.POSITION );
    }
    menu.addSection( "Default Preset", provider, LOAD_DEFAULT_PRESET, SAVE_DEFAULT_PRESET );
  }


  public ContextKey getSelectionKey() { return DEVICE_SELECTION; }


  /**
   * Builds a new array on each call: the default group mode first, then Help.
   */
  protected Action[] getQuickActions() { return new Action[]{ GroupModes.DEFAULT, Commands.HELP }; }

  /**
   * Built with ITEM_SELECTION as its second argument.
   */
  public static final ContextKey DEVICE_SELECTION = new ContextKey( "device_selection", ItemSelection.ITEM_SELECTION );

  public static final Action LOAD_DEFAULT_PRESET = new Action( "load_default_preset", "action/load_default_preset.svg", false );

  public static final Action SAVE_DEFAULT_PRESET = new Action( "save_default_preset", "action/save_default_preset.svg", false );

  private static DeviceSelection instance;

}
