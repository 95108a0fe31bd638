/*
 * Immediately activated OSGi component that publishes its bundle context and the bound
 * ConfigurationAdmin into the static fields of OSGIUtils. It clears them again on deactivate and
 * unbind, so code outside OSGi wiring can reach them while the bundle is active.
 */
package com.adobe.dct.util;

import org.apache.felix.scr.annotations.Activate;
import org.apache.felix.scr.annotations.Component;
import org.apache.felix.scr.annotations.Deactivate;
import org.apache.felix.scr.annotations.Reference;
import org.apache.felix.scr.annotations.References;
import org.osgi.framework.BundleContext;
import org.osgi.service.cm.ConfigurationAdmin;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the bundle context and the bound ConfigurationAdmin available through OSGIUtils.
 */
@Component(immediate = true)
@References(
{ @Reference(name = "configurationAdmin", 
		referenceInterface=ConfigurationAdmin.class) 
		})
public class DataDictionaryActivator
{
  private Logger log = LoggerFactory.getLogger(getClass());

  // Until this runs, OSGIUtils.getBundleContext returns null.
  @Activate
  public void activate(BundleContext bundleContext)
  {
    OSGIUtils.setBundleContext(bundleContext);
  }

  @Deactivate
  public void deactivate()
  {
    OSGIUtils.setBundleContext(null);
  }
  
  // Follows the bind naming for the reference called configurationAdmin; synchronized against a
  // concurrent unbind.
  public synchronized void bindConfigurationAdmin(ConfigurationAdmin configurationAdmin)
  {
    OSGIUtils.setConfigurationAdmin(configurationAdmin);
  }
  
  // Clears the stored value whatever instance is passed in.
  public synchronized void unbindConfigurationAdmin(ConfigurationAdmin configurationAdmin)
  {
    OSGIUtils.setConfigurationAdmin(null);
  }
}
