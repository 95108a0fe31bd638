/*
 * Static holder for the bundle context, the ConfigurationAdmin service and a user root path. Each
 * setter simply replaces the stored value; each getter returns null until its setter has run, or
 * after DataDictionaryActivator clears the value.
 */
package com.adobe.dct.util;

import org.osgi.framework.BundleContext;
import org.osgi.service.cm.ConfigurationAdmin;

public class OSGIUtils
{
  private static BundleContext bundleContext;
  private static ConfigurationAdmin configurationAdmin;
  /**
   * Set only through setCmUserRootPath; null until then.
   */
  private static String cmUserRootPath;
  
  public static BundleContext getBundleContext()
  {
    return bundleContext;
  }
  
  public static void setBundleContext(BundleContext bundleContext)
  {
    OSGIUtils.bundleContext = bundleContext;
  }
  
  public static ConfigurationAdmin getConfigurationAdmin()
  {
    return configurationAdmin;
  }
  
  public static void setConfigurationAdmin(ConfigurationAdmin configurationAdmin)
  {
    OSGIUtils.configurationAdmin = configurationAdmin;
  }
  
  public static String getCmUserRootPath()
  {
    return cmUserRootPath;
  }
  
  public static void setCmUserRootPath(String cmUserRootPath)
  {
    OSGIUtils.cmUserRootPath = cmUserRootPath;
  }
}
