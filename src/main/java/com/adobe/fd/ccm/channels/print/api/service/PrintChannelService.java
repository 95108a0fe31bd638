package com.adobe.fd.ccm.channels.print.api.service;

import com.adobe.fd.ccm.channels.print.api.exception.PrintChannelException;
import com.adobe.fd.ccm.channels.print.api.model.PrintChannel;

/**
 * The single argument is matched as either a channel name or a channel id.
 */
public interface PrintChannelService {

    /**
     * For a given print channel id or channel name, gets the PrintChannel Object
     * @param channelNameOrChannelId
     */
    PrintChannel getPrintChannel(String channelNameOrChannelId) throws PrintChannelException;
}
