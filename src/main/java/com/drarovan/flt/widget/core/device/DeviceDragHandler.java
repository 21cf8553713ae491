/*
 * Drags every selected SourceRef on a panel as a group. onDragStart must run first: it stores the
 * pointer's start point and each source's starting position. onDragMove then places each source at
 * its start position plus the pointer's total offset, converted to panel units, and commits the
 * move. Drag-over and move events always report a MOVE action.
 */
package com.drarovan.flt.widget.core.device;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.Position;
import com.drarovan.windowing_system.DropAction;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.Component;
import unnamed.DragEndEvent;
import unnamed.DragListener;
import unnamed.DragMoveEvent;
import unnamed.DragOverEvent;
import unnamed.DragStartEvent;
import unnamed.SourceRef;

class DeviceDragHandler implements DragListener
{
   private final DragPanel target;
   private DoublePoint startPoint;
   /**
    * Keyed by SourceRef and rebuilt on each drag start, so sources from an earlier drag are not
    * moved again.
    */
   Map startPositions;
   final DragPanel panel;

   public DeviceDragHandler(final DragPanel panel, final DragPanel target)
   {
      this.panel = panel;
      this.target = target;
   }

   @Override
   public Component getTarget()
   {
      return this.target;
   }

   @Override
   public void onDragStart(final DragStartEvent event)
   {
      this.startPoint = event.getStartPoint();
      this.startPositions = new HashMap();
      final List sources = event.getSelection().getItemsOfType(SourceRef.class);
      final Iterator iterator = sources.iterator();

      while (iterator.hasNext())
      {
         final SourceRef sourceRef = (SourceRef) iterator.next();
         this.startPositions.put(sourceRef, this.panel.positionOf(sourceRef));
      }

   }

   @Override
   public DropAction onDragMove(final DragMoveEvent event)
   {
      // Offsets are measured from the drag's start rather than from the last event, so positions
      // do not drift over many moves. For example, start (10,10) and pointer (13.6,8.2) give
      // offsets of 3.6 and -1.8, which are rounded to 4 and -2 before toUnits.
      final double deltax = event.getX() - this.startPoint.getX();
      final double deltay = event.getY() - this.startPoint.getY();
      final Iterator iterator = this.startPositions.entrySet().iterator();

      while (iterator.hasNext())
      {
         final Map.Entry entry = (Map.Entry) iterator.next();
         final SourceRef node = (SourceRef) entry.getKey();
         final Position startPos = (Position) entry.getValue();
         this.panel.setPosition(node, new Position(startPos.getX() + this.panel.toUnits(Math.round(deltax)), startPos.getY()
            + this.panel.toUnits(Math.round(deltay))));
      }

      this.panel.commitMove();
      return DropAction.MOVE;
   }

   @Override
   public void onDragEnd(final DragEndEvent event)
   {
   }

   @Override
   public DropAction onDragOver(final DragOverEvent event)
   {
      return DropAction.MOVE;
   }
}
