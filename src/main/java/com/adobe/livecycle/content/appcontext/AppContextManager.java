/*
 * Static slot for one AppContext, shared by all callers. The last setCurrentAppContext call wins
 * for everyone, and getCurrentAppContext returns null until the first call.
 */
package com.adobe.livecycle.content.appcontext;

/**
 * Static holder for the current application context. setCurrentAppContext is called when the
 * application is started; until then getCurrentAppContext returns null.
 */
public class AppContextManager
{

    private static AppContext currentAppContext;

    public static void setCurrentAppContext(AppContext appContext)
    {
        AppContextManager.currentAppContext = appContext;
    }

    public static AppContext getCurrentAppContext()
    {
        return currentAppContext;
    }
}
