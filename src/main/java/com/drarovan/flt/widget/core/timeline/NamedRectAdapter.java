/*
 * Exposes a painter's name for renaming on a timeline header, passing name reads and writes to the
 * painter and placing the editor beside the painter's position.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Rect;

import unnamed.Component;
import unnamed.DocumentPainter;
import unnamed.RenameTarget;

class NamedRectAdapter implements RenameTarget { final DocumentPainter source;
  final TimelineHeader metrics;
  
  NamedRectAdapter(TimelineHeader metrics, DocumentPainter source) {
    this.metrics = metrics;
    this.source = source;
  }
  
  @Override
  public Component getComponent() {
    return metrics;
  }
  
  @Override
  public String getName()
  {
    return source.getName();
  }
  
  @Override
  public void setName(String name)
  {
    source.setName(name);
  }
  
  @Override
  public Rect getEditorBounds()
  {
    // If scale returns its argument unchanged and the position maps to x = 100, the editor box is
    // (106, 2, 150, 19).
    long x = (long)metrics.positionToX(source.getPosition()) + metrics.scale(6L);
    long y = metrics.scale(2L);
    long w = metrics.scale(150L);
    long h = metrics.scale(19L);
    return new Rect(x, y, w, h);
  }
}
