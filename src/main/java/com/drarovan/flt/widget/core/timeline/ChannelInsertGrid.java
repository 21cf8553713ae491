/*
 * Builds a popup titled "Insert Channel" whose content is a 4-by-4 grid of buttons labelled 1 to
 * 16, each of which calls insertChannel with its zero-based slot on a channel grid. create runs
 * initialize, which stores the channel source before setup and a content refresh, then runs
 * prepare and asserts the popup ends up ready. buildContent finds the grid through the source's
 * current channel and that channel's owner each time it runs, so with no channel every button is
 * shown disabled.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.Channel;
import unnamed.ChannelGrid;
import unnamed.ChannelSource;
import unnamed.GridLayout;
import unnamed.IndexStateSource;
import unnamed.NoStateSource;
import unnamed.PopupBuilder;
import unnamed.PopupContext;
import unnamed.PopupMenuModel;
import unnamed.PopupState;
import unnamed.PushButton;
import unnamed.StateSource;

public class ChannelInsertGrid extends PopupMenuBase implements PopupMenuModel
{
  public static void buildChannelGrid(PopupBuilder controller, ChannelGrid channel_grid)
  {
    controller.setTitle("Insert Channel");
    
    GridLayout contentGrid = GridLayout.create();
    controller.setContent(contentGrid);
    
    // 4x4 buttons, one per channel slot
    for (int rowIndex = 0; rowIndex < 4; rowIndex++)
    {
      for (int colIndex = 0; colIndex < 4; colIndex++)
      {
        // Slots are numbered by row: row 2, column 3 gives 2*4+3 = 11, shown with the label "12".
        int index = rowIndex * 4 + colIndex;
        StateSource channel_reference = channel_grid != null
          ? new IndexStateSource(channel_grid.getIndexValue(), Integer.valueOf(index))
          : NoStateSource.INSTANCE;
        
        String str = String.valueOf(index + 1);
        
        PushButton button;
        if (channel_grid != null)
        {
          button = PushButton.create(str, channel_reference);
          // Each lambda captures its own index, so a button inserts at the slot one below its
          // label.
          button.setAction(() -> channel_grid.insertChannel(index));
        }
        else
        {
          button = PushButton.create(str);
          button.setEnabled(false);
        }
        
        contentGrid.add(button, colIndex, rowIndex);
      }
    }
  }
  
  public static ChannelInsertGrid create(PopupContext properties, ChannelSource controller)
  {
    ChannelInsertGrid result = new ChannelInsertGrid();
    result.initialize(properties, controller);
    
    result.prepare();
    assert PopupState.isReady(result.getState());
    
    return result;
  }
  
  private ChannelSource source;
  
  protected final void initialize(PopupContext properties, ChannelSource controller)
  {
    source = controller;
    
    super.setup(properties);
    refreshContent();
  }
  
  @Override
  protected void buildContent(PopupBuilder controller)
  {
    super.buildContent(controller);
    
    Channel channel = source.getChannel();
    ChannelGrid gridItem = channel != null ? channel.getOwner().getChannelGrid() : null;
    
    controller.clear();
    buildChannelGrid(controller, gridItem);
  }
  
  protected ChannelInsertGrid()
  {
    super();
  }
}
