/*
 * Creates a client-side proxy for a remote JSON-RPC service on the processing server named in
 * AemDsSettingsService. getServiceProxy reads the server URL and credentials, builds a Basic
 * authorization header and the endpoint URL, and hands both to jsonrpc4j. setAemService must run
 * first, since the settings service lives in one static field shared by every caller.
 */
package com.adobe.icc.dbforms.util;

import com.adobe.aemds.settings.AemDsSettingsService;
import com.adobe.icc.dbforms.exceptions.ExceptionCodes;
import com.adobe.icc.dbforms.exceptions.ExceptionMessages;
import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.idp.common.util.Base64;
import com.googlecode.jsonrpc4j.JsonRpcHttpClient;
import com.googlecode.jsonrpc4j.ProxyUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class to invoke Json server interface and obtain proxy client stub
 * 
 */
public class JsonRPCUtils
{

    /**
     * Null until setAemService is called; getServiceProxy then fails with a NullPointerException.
     */
    private static AemDsSettingsService aemService;

    /**
     * Method to get service proxy for Json server
     * 
     * @param serviceClass
     *            - interface class defining service
     * @param serviceInvocationId
     *            - id of remote service
     * @return Returns service proxy object of type serviceClass as Object
     * @throws ICCException
     */
    public static Object getServiceProxy(Class serviceClass, String serviceInvocationId) throws ICCException
    {

        Object service = null;

        String remoteUrl = aemService.getProcessingServerUrl() == null ? null : aemService.getProcessingServerUrl().trim();

        if (remoteUrl == null || remoteUrl.isEmpty())
        {
            throw new ICCException("Processing author configuration not set.");
        }

        // Removes one trailing slash so appending the servlet path, which starts with "/", does
        // not produce a double slash.
        if (remoteUrl.endsWith("/"))
        {
            remoteUrl = remoteUrl.substring(0, remoteUrl.length() - 1);
        }

        // Credentials are not trimmed, unlike the URL, so surrounding whitespace stays part of
        // them.
        String userName = aemService.getProcessingServerUsername() == null ? null : aemService.getProcessingServerUsername();
        String password = aemService.getProcessingServerPassword() == null ? null : aemService.getProcessingServerPassword();

        if (userName == null || password == null || userName.isEmpty() || password.isEmpty())
        {
            throw new ICCException("Processing author credentials not set.");
        }

        String auth = userName + ":" + password;
        // Basic authentication sends user:password encoded in Base64.
        String auth64 = Base64.encode(auth);

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "Basic " + auth64);
        headers.put("AEP-APP-ROOT", "/content/apps/cm");

        try
        {
            // For server S and id X the endpoint is S + "/libs/fd/cm/content/crud." + X + ".json".
            JsonRpcHttpClient jsonClient = new JsonRpcHttpClient(new URL(remoteUrl + DBConstants.REMOTE_JSON_SERVER_URL + "." + serviceInvocationId
                    + ".json"), headers);
            service = ProxyUtil.createClientProxy(serviceClass.getClassLoader(), serviceClass, jsonClient);
        }
        catch (MalformedURLException e)
        {
            // Discards pending JCR changes before reporting the bad URL.
            JCRSessionUtils.rollbackCurrentSession();
            throw new ICCException(ExceptionCodes.UNEXPECTED_ERROR, ExceptionMessages.LOG_ERROR, e);
        }

        return service;

    }

    public static void setAemService(AemDsSettingsService aemSettingsService)
    {
        aemService = aemSettingsService;
    }

}
