package com.adobe.pdfg.service.api;

import com.adobe.pdfg.exception.ConfigException;
import com.adobe.pdfg.exception.ConversionException;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 *
 * Interface which provides access to the PDFG configuration
 *
 */
public interface PDFGConfigService
{

	/**
	 * Returns the job options.
	 *
	 * @return the Job Options map
	 * @throws ConfigException when there is a error in fetching the settings
	 */
	public Map getJobOptionsMap() throws ConfigException;
	

	/**
	 * Returns the Security Settings.
	 *
	 * @return the map of Security Settings
	 * @throws ConfigException when there is a error in fetching the settings
	 */
	public Map getSecuritySettingsMap() throws ConfigException;

	/**
	 * Returns the Filetype Settings.
	 *
	 * @return the map of Filetype Settings
	 * @throws ConfigException when there is a error in fetching the settings	 
	 */
	public Map getFiletypeSettingsMap() throws ConfigException;

	/**
	 * This accepts a encrypted password and gives back the clear text password.
	 *
	 * @param encryptedPassword string to decrypt
	 * @return clear text
	 * @throws ConfigException when there is a error in fetching the settings
	 */
	public String getClearText(String encryptedPassword) throws ConfigException;

	/**
	 * Returns a particular job option setting.
	 *
	 * @param jobOptionName - string name of the setting
	 * @return map of the setting
	 * @throws ConfigException when there is a error in fetching the settings
	 */
	public Map getJobOptionMapByName(String jobOptionName) throws ConfigException;

	/**
	 * Returns the stringified version of a particular job option.
	 *
	 * @param jobOptionName - string name of the setting
	 * @return string form of the setting
	 * @throws ConfigException when there is a error in fetching the settings
	 */
	public String getJobOptionStringByName(String jobOptionName) throws ConfigException;

	/**
	 * Returns a particular security setting.
	 *
	 * @param securitySettingName - string name of the security setting
	 * @return map of the security setting
	 * @throws ConfigException when there is a error in fetching the settings
	 */
	public Map getSecuritySettingByName(String securitySettingName) throws ConfigException;

	/**
	 * Returns a particular filetype setting.
	 *
	 * @param filetypeSettingName - string name of the filetype setting
	 * @return map of the filetype setting
	 * @throws ConfigException when there is a error in fetching the settings
	 */
	public Map getFiletypeSettingByName(String filetypeSettingName) throws ConfigException;

	/**
	 * Gives the Configuration Settings used by PDFG in the form of XML document.
	 *
	 * @return String which is in XML form containing the Configuration of PDFG.
	 * @throws ConfigException
	 */
	public String getConfigurationXML() throws ConfigException;



	/**
	 * Gives the Configuration Settings used by PDFG in the form of XML document
	 * for the given settings.
	 *
	 * @param jobOptionName
	 * @param securitySettingName
	 * @param filetypeSettingName
	 * @return String which is in XML form containing the Configuration of PDFG.
	 * @throws ConfigException
	 * @throws ConversionException
	 */
	public String getConfigurationXML(String jobOptionName, String securitySettingName, String filetypeSettingName) throws ConfigException, ConversionException;



	/**
	 *
	 *  This method returns PDFG Configuration xml which can be provided as input to 
	 *  PDFG Distiller API.
	 * 
	 * @param optionSet
	 * @param pdfVersion
	 * @return String which is in XML form which can be provided as input to Distiller api
	 * @throws ConfigException
	 * @throws ConversionException
	 */
	public String getPDFExportXML(String optionSet, int pdfVersion) throws ConfigException, ConversionException;
	
	
	
	/**
	 * Gives the Configuration Settings used by PDFG in the form of XML document.
	 *
	 * @param jobOptionName job option name
	 * @param securitySettingName security setting name
	 * @param filetypeSettingName file type setting name
	 * @param actionInput the action input value
	 * @param overrideDataValues whether data values are overridden
	 * @return String which is in XML form containing the Configuration of PDFG.
	 * @throws ConfigException
	 * @throws ConversionException
	 */	
	public String getActionTaggedXML(String jobOptionName, String securitySettingName, String filetypeSettingName, int actionInput, boolean overrideDataValues) throws ConfigException, ConversionException;
	
	

	/**
	 * Returns the default job option, security setting and filetype setting names.
	 *
	 * @return the map used for default configuration
	 * @throws ConfigException when there is a error in fetching the settings
	 */
	public Map getDefaultSettingsNames() throws ConfigException;

	/**
	 * Returns the Product information details
	 *
	 * @return the map of product information
	 * @throws ConfigException when there is a error in fetching the information
	 */
	public Map getPDFGProductInfo() throws ConfigException;

	/**
	 * Returns the PDFG Prologue information details
	 *
	 * @return the map of PDFG prologue information
	 * @throws ConfigException when there is a error in fetching the information
	 */
	public Map getPrologue() throws ConfigException;

	/**
	 * Modifies the PDFG Prologue information details
	 *
	 * @param newPrologue the new prologue settings
	 * @throws ConfigException when there is a error in updating the information
	 */
	public void setPrologue(Map newPrologue) throws ConfigException;

	/**
	 * Returns all the font folders.
	 *
	 * @return list of Font folders
	 * @throws ConfigException when there is a error in fetching the information
	 */
	public List getFontFolders() throws ConfigException;

	/**
	 * Returns all the fonts in a font folder.
	 *
	 * @param fontFolderPath - this can be obtained using getFontFolders()
	 * @return list of fonts in the folder
	 * @throws ConfigException when there is a error in fetching the information
	 */
	public List getFontsInFolder(String fontFolderPath) throws ConfigException;

	/**
	 * Setup / Modify PDFG job option settings.
	 *
	 * @param jobOptions - Required setting one wants update
	 * @param overrideConfirmations whether existing settings are overridden
	 * @throws ConfigException when there is a error in updating the information
	 */
	public void updateJobOptions(Map jobOptions, boolean overrideConfirmations) throws ConfigException;

	/**
	 * Setup / Modify a  PDFG job option setting.
	 *
	 * @param name -  the key you want to modify
	 * @param value - The new values
	 * @throws ConfigException
	 */
	public void setJobOptionsByName(String name, String value) throws ConfigException;

	/**
	 * Setup / Modify a  PDFG  Security setting.
	 *
	 * @param name - name of the securitySettings to be changed
	 * @param key -  the key you want to modify
	 * @param value - The new values
	 * @throws ConfigException
	 */
	public void updateSecuritySetting(String name, String key, String value) throws ConfigException;

	/**
	 * Setup / Modify entire PDFG  Security settings.
	 *
	 * @param securitySettings - entire new security setting
	 * @param overrideConfirmations whether existing settings are overridden
	 * @throws ConfigException
	 *
	 */
	public void updateSecuritySettings(Map securitySettings, boolean overrideConfirmations) throws ConfigException;

	/**
	 * Setup / Modify PDFG Filetype settings.
	 *
	 * @param filetypeSettings - new filetype settings
	 * @param overrideConfirmations whether existing settings are overridden
	 * @throws ConfigException
	 */
	public void updateFiletypeSettings(Map filetypeSettings, boolean overrideConfirmations) throws ConfigException;

	/**
	 * Deletes the security settings.
	 *
	 * @param securitySettingsList the settings to be deleted from the system.
	 * @throws ConfigException
	 */
	public void removeSecuritySettings(List securitySettingsList) throws ConfigException;

	/**
	 * Deletes the filetype settings.
	 *
	 * @param filetypeSettingsList the settings to be deleted from the system.
	 * @throws ConfigException
	 */
	public void removeFiletypeSettings(List filetypeSettingsList) throws ConfigException;

	/**
	 * Deletes the job option settings.
	 *
	 * @param jobOptionList the settings to be deleted from the system.
	 * @throws ConfigException
	 */
	public void removeJobOptionSettings(List jobOptionList) throws ConfigException;

	/**
	 * Sets the default settings of PDFG.
	 *
	 * @param jobOptionName name of the option.
	 * @param securitySettingName security setting.
	 * @param filetypeSettingName filetype setting.
	 * @throws ConfigException
	 * @throws ConversionException
	 */
	public void setDefaultSettings(String jobOptionName, String securitySettingName, String filetypeSettingName) throws ConfigException, ConversionException;

	/**
	 * Imports the xml formatted as PDFG configuration XML.
	 *
	 * @param completeInOneSettings the configurationXml
	 * @throws ConfigException
	 */
	public void importConfigurationXML(String completeInOneSettings) throws ConfigException;

	/**
	 * Resets the PDFG configuration to the default settings.
	 * @throws ConfigException
	 */
	public void resetConfigurationToDefault() throws ConfigException;

	/**
	 * PDFG Configuration Settings.
	 * @return the settings.
	 */
	public Map getConfigurationSettingsMap();

	/**
	 * get Configuration Setting for the given key
	 * @param key key to get the corresponding setting
	 * @return value corresponding to key
	 */
	public String getConfigurationSetting(String key);


	/**
	 * This function returns the list of CSF / Embedded profiles for the given icc.
	 *
	 * @param icc the icc
	 * @return the profiles
	 * @throws ConfigException
	 */
	public List<List<String>> getCSFAndEmbeddedProfiles(String icc) throws ConfigException;
	/**
	 * All color profiles.
	 * @return all color profiles
	 * @throws ConfigException
	 */
	public List<List<String>> getColorProfiles() throws ConfigException;


	/**
	 * This function returns the jobOptions, securities settings and filetype settings.
	 * @return the settings
	 * @throws ConfigException
	 */
	public Map<String, Map> getAllSettingsMapWithDefault() throws ConfigException;

	/**
	 * Updates the user accounts settings.
	 * @param userAccountsSettings the user accounts settings
	 * @param overrideConfirmations whether existing settings are overridden
	 * @throws ConfigException
	 */
	public void updateUserAccountsSettings(Map userAccountsSettings, boolean overrideConfirmations) throws ConfigException;

	/**
	 * Returns the general configuration.
	 * @return the general configuration
	 * @throws ConfigException
	 */
	public Map<String, String[]> getGeneralConfigMap() throws ConfigException;

	/**
	 * Updates the general configuration.
	 * @param generalConfigToUpdate
	 * @throws ConfigException
	 */
	public void updateGeneralConfig(Map<String, String[]> generalConfigToUpdate) throws ConfigException;

	/**
	 * Returns the user accounts.
	 *
	 * @return the user accounts
	 * @throws ConfigException
	 */
	public Map<String, String> getUserAccountsMap() throws ConfigException;

	/**
	 * Removes the given user accounts.
	 *
	 * @param userAccountsList
	 * @throws ConfigException
	 */
	public void removeUserAccounts(List userAccountsList) throws ConfigException;

	/**
	 * validates if the user credentials are valid
	 * @param operatingSystem
	 * @param userName
	 * @param password
	 * @return true if the credentials are valid
	 * @throws ConfigException
	 */
	public boolean validateUserCredentials(String operatingSystem, String userName, String password) throws ConfigException;

	/**
	 * Validates the credentials of all users.
	 *
	 * @return the validation result
	 * @throws ConfigException
	 */
	public Map validateAllUsersCredentials() throws ConfigException;

	/**
	 * Returns the Operating System users
	 * @return the users per operating system
	 * @throws ConfigException
	 */
	public Map<String, List<String>> getOSAndUsers() throws ConfigException;

	/**
	 * provides the temp folders used by PDFG
	 * @return the temp folders
	 * @throws ConfigException
	 */
	public List<File> getPDFGTempFolders() throws ConfigException;

	/**
	 * get all valid user accounts
	 * @return the valid user accounts
	 * @throws ConfigException
	 */
	public Map getAllValidUsersAccounts() throws ConfigException;

	 
}
