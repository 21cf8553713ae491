package unnamed;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ModeEvent;

import java.util.List;

/**
 * Channel state getters plus the fader, send and output references.
 */
public interface ChannelSource extends SourceRef {
   boolean isArmed();

   boolean isMuted();

   boolean isSoloed();

   BoolParameterRef getPreFader();

   BoolParameterRef getPostFader();

   BoolParameterRef getSends();

   BoolParameterRef getOutput();

   Color2 getDeviceChain();

   ModeEvent createChannelEvent();

   void setTracks(List tracks);

   /** The channel the source plays on, or null while it is on none. */
   Channel getChannel();
}
