/*
 * Singleton definition for the track automation editor title area widget. It registers the name
 * and id with the base definition, initializes the default properties, and creates
 * TrackAutomationTitleArea instances for both item and model node creation.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.AbstractItem;

public class TrackAutomationTitleWidget extends WidgetDefinition
{
  /**
   * Built eagerly when the class loads; the private constructor keeps it the only instance.
   */
  public static final TrackAutomationTitleWidget INSTANCE = new TrackAutomationTitleWidget();
  
  private TrackAutomationTitleWidget()
  {
    super("track_automation_editor_title_area_widget", 2976);
  }
  
  @Override
  public void initialize()
  {
    initializeProperties(WidgetDefinition.DEFAULT_PROPERTIES);
  }
  
  @Override
  protected void initializeProperties(List objects)
  {
    super.initializeProperties(objects);
  }
  
  @Override
  public void completeInitialization()
  {
    super.completeInitialization();
  }
  
  @Override
  public Class getInstanceClass()
  {
    return TrackAutomationTitleArea.class;
  }
  
  protected TrackAutomationTitleArea createTitleArea()
  {
    TrackAutomationTitleArea result = new TrackAutomationTitleArea();
    
    return result;
  }
  
  @Override
  public boolean isAbstractType()
  {
    return false;
  }
  
  @Override
  public String getPackagePath()
  {
    return "core/timeline";
  }
  
  @Override
  protected AbstractItem createItem()
  {
    // Item and model node creation share createTitleArea, so each call returns a new, separate
    // instance.
    return createTitleArea();
  }
  
  @Override
  protected com.drarovan.ramona.core.ModelNode createModelNode()
  {
    return createTitleArea();
  }
}
