/*
 * Marker interface adding no members beyond ListenerHost.
 */
package unnamed;

public interface ImageViewListenerHost extends ListenerHost {
    
}
