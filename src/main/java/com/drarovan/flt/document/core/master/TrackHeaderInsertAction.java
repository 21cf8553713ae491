/*
 * Inserts clipboard track-header data at an insertion point on the target. The insertion mode is
 * fixed at 0 by the constructor. When a callback is given, it then receives the inserted item.
 */
package com.drarovan.flt.document.core.master;

import com.drarovan.base.async.ResultCallback;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderClipboardData;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

class TrackHeaderInsertAction extends AbstractTrackHeaderInsertAction {
     protected TrackHeaderInsertAction(TrackHeaderClipboardData item,
             TrackHeaderInsertionPoint point) {
          super(item, point, 0);
     }

     @Override
     public void execute(ResultCallback callback) {
          // The insert runs to completion before the callback is called. A null callback just
          // skips the notification.
          getTarget().insert( getItem(), getInsertionPoint(), getInsertionMode());
          if ( callback != null ) {
               callback.onResult( getItem());
          }
     }
}
