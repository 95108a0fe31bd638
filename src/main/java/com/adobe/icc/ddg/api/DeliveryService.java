package com.adobe.icc.ddg.api;

import com.adobe.icc.dbforms.exceptions.ICCException;

/**
 * Delivery channels for a letter or portfolio identified by dataRefName: email, print, save to an
 * external location, or a custom assembler DDX action. No method returns a status; failure is
 * reported only as ICCException.
 */
public interface DeliveryService {

	/**
	 * Renders letter or portfolio to email
	 * 
	 * @param dataRefName
	 * @param size
	 * @throws ICCException
	 */
	public void sendForEmail(String dataRefName, int size, String from, String to, String cc, String bcc, String subject, String message)
			throws ICCException;

	/**
	 * Render letter or protfolio for printing
	 * 
	 * @param dataRefName
	 * @param width
	 * @param height
	 * @throws ICCException
	 */
	public void sendForPrint(String dataRefName, int width, int height, String output) throws ICCException;

	/**
	 * Render letter or portfolio to save to external location
	 * 
	 * @param dataRefName
	 * @param size
	 * @param type
	 * @param output
	 * @throws ICCException
	 */
	public void sendForSave(String dataRefName, int size, String type, String output) throws ICCException;

	/**
	 * Render letter of portfolio to save to invoke assembler DDX to do any of custom generation
	 * 
	 * @param dataRefName
	 * @param ddxName
	 * @throws ICCException
	 */
	public void sendForCustomAction(String dataRefName, String ddxName) throws ICCException;

}
