/*
 * Declares deprecated accessors for client configuration: loadConfig returns a whole
 * FlexConfiguration, loadExtensionsConfig returns text for a given file path, and the remaining
 * methods read single settings. Nine String settings come as getter and setter pairs. The three
 * Double measurements and the three boolean flags have only readers here, so nothing in this
 * interface changes them.
 */
package com.adobe.icc.web.api;

import com.adobe.ps.cm.config.FlexConfiguration;

@Deprecated
public interface IFlexConfigurationService
{
    @Deprecated
    FlexConfiguration loadConfig();

    @Deprecated
    String loadExtensionsConfig(String configFilePath);

    @Deprecated
    String getFormLocale();

    @Deprecated
    void setFormLocale(String formLocale);

    @Deprecated
    String getPscmContext();

    @Deprecated
    void setPscmContext(String context);

    @Deprecated
    String getTmpfolder();

    @Deprecated
    void setTmpfolder(String foldertemp);

    @Deprecated
    String getLoginMode();

    @Deprecated
    void setLoginMode(String loginMode);

    @Deprecated
    String getAppVersion();

    @Deprecated
    void setAppVersion(String versionInfo);

    @Deprecated
    String getSubmitService();

    @Deprecated
    void setSubmitService(String submitSrvMode);

    @Deprecated
    String getRenderService();

    @Deprecated
    void setRenderService(String renderSrvMode);

    @Deprecated
    String getRenderParamFile();

    @Deprecated
    void setRenderParamFile(String renderParamFile);

    @Deprecated
    String getAssetNameCharset();

    @Deprecated
    void setAssetNameCharset(String assetCharValNew);

    /**
     * Boxed Double, so the interface allows null, and unboxing a null result into a double throws
     * NullPointerException.
     */
    @Deprecated
    Double getIndent();

    @Deprecated
    Double getRomanMinWidth();

    @Deprecated
    Double getArabicMinWidth();

    @Deprecated
    boolean isAuthorInstance();

    @Deprecated
    boolean isOptimizeDDI();

    @Deprecated
    boolean getTabConfig();
}
