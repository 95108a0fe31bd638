/*
 * Immutable holder of one application root path, fixed at construction.
 */
package com.adobe.livecycle.content.appcontext;

/**
 * The application the current work is done for, named by its root folder (for example
 * /content/apps/cm).
 */
public class AppContext
{
    private final String appRoot;

    public AppContext(String appRoot)
    {
        this.appRoot = appRoot;
    }

    public String getAppRoot()
    {
        return appRoot;
    }
}
