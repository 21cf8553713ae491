package com.drarovan.flt.control_surface;

import com.drarovan.extension.controller.ControllerExtension;
import com.drarovan.extension.controller.ControllerExtensionDefinition;
import com.drarovan.flt.app.Application;
import com.drarovan.flt.control_surface.proxy.ControllerHostProxy;
import com.drarovan.flt.control_surface.proxy.TransportProxy;
import com.drarovan.flt.prefs.ControllerPreference;

import java.util.ArrayList;
import java.util.List;

import unnamed.Connect412Definition;
import unnamed.Host;
import unnamed.Log;

/**
 * Loads the program's controller extensions: for each definition it creates a host with the ports
 * the definition asks for, creates the extension through the definition and calls init; flush after
 * each incoming message, exit when the program ends.
 */
public class ControllerExtensionHost {
  private static final Log log = Log.get("controllers");

  private final TransportProxy mTransport;
  /**
   * mHosts and mExtensions are filled together and match index by index, and flush() pairs them
   * that way.
   */
  private final List<ControllerHostProxy> mHosts = new ArrayList<>();
  private final List<ControllerExtension> mExtensions = new ArrayList<>();

  public ControllerExtensionHost(TransportProxy transport) {
    this.mTransport = transport;
  }

  /**
   * The definitions of the extensions that come with the program.
   */
  public static List<ControllerExtensionDefinition> getBuiltInDefinitions() {
    // Each call builds a new list, so callers may change it.
    List<ControllerExtensionDefinition> definitions = new ArrayList<>();
    definitions.add(new Connect412Definition());
    return definitions;
  }

  public void loadAll() {
    for (ControllerExtensionDefinition definition : getBuiltInDefinitions()) {
      this.load(definition);
    }
  }

  public ControllerExtension load(ControllerExtensionDefinition definition) {
    ControllerHostProxy host = new ControllerHostProxy(definition, this.mTransport);
    ControllerExtension extension = definition.createInstance(host);
    // The hook is set before init, so input that arrives from init on is followed by a flush.
    host.setAfterInput(() -> this.flush(host, extension));
    extension.init();
    // This first flush sends what init set up without waiting for input.
    this.flush(host, extension);
    this.mHosts.add(host);
    this.mExtensions.add(extension);
    // Every load adds a preference entry, also for a definition loaded before.
    Application.getInstance().getPreferences().getControllers().add(new ControllerPreference(definition.getName()));
    log.info("Loaded controller extension " + definition.getName() + " " + definition.getVersion());
    return extension;
  }

  public void flush() {
    for (int i = 0; i < this.mExtensions.size(); i++) {
      this.flush(this.mHosts.get(i), this.mExtensions.get(i));
    }
  }

  /**
   * The proxies follow the program's selection and finish their end-of-event work, then the
   * callbacks they queued run before the extension flushes.
   */
  private void flush(ControllerHostProxy host, ControllerExtension extension) {
    host.followSelection(Application.getInstance().getActiveDocument());
    host.runPendingTasks();
    // These end-of-event tasks belong to the shared Host, not to this proxy, and run once for each
    // extension that is flushed.
    Host.getInstance().runEndOfEventTasks();
    host.runQueuedCallbacks();
    extension.flush();
  }

  public void exit() {
    // Every extension exits before any host is disposed. Clearing both lists makes a second exit
    // do nothing.
    for (ControllerExtension extension : this.mExtensions) {
      extension.exit();
    }
    for (ControllerHostProxy host : this.mHosts) {
      host.dispose();
    }
    this.mExtensions.clear();
    this.mHosts.clear();
  }

  public List<ControllerHostProxy> getHosts() {
    return this.mHosts;
  }

  public List<ControllerExtension> getExtensions() {
    return this.mExtensions;
  }

  public TransportProxy getTransport() {
    return this.mTransport;
  }
}
