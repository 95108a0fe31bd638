package com.adobe.icc.services.api;

import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.ContainerLayoutAssignment;
import com.adobe.icc.dbforms.obj.DataModule;
import com.adobe.icc.dbforms.obj.FragmentLayout;
import com.adobe.icc.dbforms.obj.Letter;
import com.adobe.icc.dbforms.obj.Query;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Users of the ICC Forms CRUD API can use this service to manipulate Letters.
 * 
 * This is deprecated.
 *
 */
@SuppressWarnings("rawtypes")
@Deprecated
public interface LetterService
{
    /**
     * Checks whether the letter at the given path exists.
     * 
     * @param path The path to the letter
     * @return <tt>true</tt> if the letter exists, else <tt>false</tt>
     * @throws ICCException If an error occurs
     */
    @Deprecated
    Boolean letterExists(final String path) throws ICCException;

    /**
     * Creates a new Letter and a new Form of metatype 'Letter'. The Letter object should not have a Formxdp.
     * 
     * @param newLetter The Letter to be persisted.
     * @return The Letter object persisted, with all reloadable fields populated.
     * @throws ICCException If an error occurs
     */
    @Deprecated
    Letter createLetterAndForm(final Letter newLetter) throws ICCException;

    /**
     * This method creates a new letter. If a formId is set in the letter then it will be associated to the letter.
     * 
     * @param newLetter
     *            The Letter to be persisted.
     * @return The persisted letter.
     * @throws ICCException
     *             If the letter could not be created.
     */
    @Deprecated
    Letter createLetter(final Letter newLetter) throws ICCException;

    /**
     * Associates the given FM Form id with the letter.
     * 
     * @param letter The letter that will get the Forms Model form id
     * @param fmFormId The id of the FM-Form to associate to the letter.
     * @return The updated Letter.
     * @throws ICCException In any case there is an error while trying to update the FM Form Id of the given Letter
     */
    @Deprecated
    Letter updateFMFormInLetter(final String fmFormId, final String letter) throws ICCException;

    /**
     * This method updates an existing letter. Plus, creates a new version of the updated Letter.
     * 
     * @param updatingLetter A Letter object with all desired fields populated
     * @return The updated letter
     * @throws ICCException In any case there is an error creating the new version of the letter
     */
    @Deprecated
    Letter updateLetter(final Letter updatingLetter) throws ICCException;

    /**
     * Marks a particular letter as active or inactive.
     * 
     * @param latestLetterId The id of the Letter to be marked.
     * @param activate A boolean value of true to mark a letter as active and false to mark a letter as inactive
     * @return The Letter after the operation
     * @throws ICCException If an error occurs
     */
    @Deprecated
    Letter activateLetter(final String latestLetterId, final boolean activate) throws ICCException;

    /**
     * Publishes the letter with the given id.
     * 
     * @param letterId The id of the letter to be published
     * @return The Letter after the operation
     * @throws ICCException If an error occurs
     */
    @Deprecated
    Letter publishLetter(final String letterId) throws ICCException;

    /**
     * Creates a test letter for the letter with the given id.
     * 
     * @param letterId The id of the letter
     * @return The test Letter
     * @throws ICCException If an error occurs
     */
    @Deprecated
    Letter createTestLetter(final String letterId) throws ICCException;

    /**
     * This API creates a copy of a Letter and attaches to it a new version of the form associated with the latest
     * version of the letter. The duplication refers to all duplicatable elements.
     * 
     * @param letterId The id of the letter from which to duplicate
     * @param copy The letter object holding the data for the duplicate
     * @return The letter duplicate
     * @throws ICCException If there is an error when trying to duplicate the letter
     */
    @Deprecated
    Letter copyLetter(final String letterId, final Letter copy) throws ICCException;

    /**
     * Returns all the letters matching the specified query. The default sort order is Name ascending.
     * 
     * @param queryObj The query object containing the sort, etc order for the search
     * @return A List of Letters matching the query.
     * @throws ICCException If an error occurs
     */
    @Deprecated
    List<Letter> getAllLetters(final Query queryObj) throws ICCException;

    /**
     * Returns all the letters matching the specified query. The default sort order is Name ascending.
     * 
     * @param queryObj The query object containing the sort, etc order for the search
     * @param folderId The id of the folder from which letter hierarchy has to be traversed
     * @return A List of Letters matching the query.
     * @throws ICCException If an error occurs
     */
    @Deprecated
    List<Letter> getAllLetters(final Query queryObj, final String folderId) throws ICCException;

    /**
     * Gets a Letter object and optionally it's associated Form object that holds the xdp content.
     * 
     * @param letterId the id of the letter that needs to be exported
     * @param loadFormXDP if true, the xdp will also be loaded and set inside the Form object that will be inside the
     *            Letter
     * @return The Letter object, with the Form attribute populated (if associated form exists)
     * @throws ICCException If an error occurs
     */
    @Deprecated
    Letter getLetter(final String letterId, final boolean loadFormXDP) throws ICCException;

    /**
     * Loads the Letter object without it's associated Form object and without any of the references (assets).
     * 
     * @param letterId
     *            the id of the letter that needs to be exported
     * @return The Letter object without it's associated form object
     * @throws ICCException
     *             If an error occurs
     */
    @Deprecated
    Letter getLetter(String letterId) throws ICCException;

    /**
     * Reads the letter with the given id.
     * 
     * @param letterId The id of the letter to be returned.
     * @return The Letter object
     * @throws ICCException If an error occurs
     */
    @Deprecated
    Letter readLetter(String letterId) throws ICCException;

    /**
     * Use this to read a letter from JCR (Avoid this if you can, call getLetter at all levels till delivery)
     * 
     * @param letterId The id of the letter to be returned.
     * @param loadData Parameter that indicates whether to load the out of the box data and the dynamic data of the
     *            returned letter
     * @return The Letter object without it's associated form object
     * @throws ICCException If an error occurs
     */
    @Deprecated
    Letter readLetter(final String letterId, final boolean loadData) throws ICCException;

    /**
     * Meant be used by the Content Kit to only load the default fields that are directly contained by Letter (and not
     * loading any references or form data -- for if we do not need them or if we want to persist it without them).
     * 
     * @param letterId The id of the letter to be retrieved
     * @return {@link Letter} The letter object retrieved
     * @throws ICCException If an error occurs
     */
    @Deprecated
    Letter getLetterWithoutData(final String letterId) throws ICCException;

    /**
     * Retrieve a letter in the latest state by loading all of its referenced elements at the latest version.
     * 
     * @param id The id of the letter to be retrieved
     * @return The Letter with all referenced elements at their latest versions
     * @throws ICCException If an error occurs
     */
    @Deprecated
    Letter getLetterWithLatestAssets(final String id) throws ICCException;

    /**
     * Returns the Data Modules used by a Letter, retrieved via the usage of named references in the Letters out of the
     * box data. The DataModules are all referenced in the workspace state (i.e. is-current-version attribute is false).
     * The letter is loaded with its current state.
     * 
     * @param letterId The id of the {@link Letter} of which the dependencies should be retrieved
     * @param loadDynamicData True: the out of the box and dynamic data will be loaded; false: only the out of the box
     *            data will be loaded.
     * @return deduplicated collection of {@link DataModule}s that this letter uses
     * @throws ICCException Thrown when retrieving the dependencies fails.
     */
    @Deprecated
    List<DataModule> getUsedDataModules(final String letterId, final boolean loadDynamicData) throws ICCException;

    /**
     * Returns the Data Modules used by a Letter, retrieved via the usage of named references in the Letters out of the
     * box data. The DataModules are all referenced in the workspace state (i.e. is-current-version attribute is false).
     * The letter is not loaded, hence it must either already contain the out of the box data or you
     * must request that the data is loaded via the parameter.
     * 
     * @param letter The {@link Letter} of which the dependencies should be retrieved
     * @param loadDynamicData True: the out of the box and dynamic data will be loaded; false: only the out of the box
     *            data will be loaded.
     * @return deduplicated collection of {@link DataModule}s that this letter uses
     * @throws ICCException Thrown when retrieving the dependencies fails.
     */
    @Deprecated
    List<DataModule> getUsedDataModules(final Letter letter, final boolean loadDynamicData) throws ICCException;

    /**
     * Returns the Fragment Layouts used by a Letter, retrieved via the usage of named references in the Letters out of
     * the box data to a Letter Fragment, which is then associated with a Layout. The Fragment Layout's are all
     * referenced in the workspace state (i.e. is-current-version attribute is false). The letter is not loaded, hence
     * it must either already contain the out of the box data or you must request that the data is
     * loaded via the parameter.
     * 
     * @param letter The {@link Letter} of which the Fragment Layouts should be retrieved
     * @param loadDynamicData True: the out of the box and dynamic data will be loaded; false: only the out of the box
     *            data will be loaded.
     * @return a mapping between the ContainerLayoutAssignment of the Fragment Layout used by the letter and the Layout
     *         of this ContainerLayoutAssignment
     * @throws ICCException Thrown when retrieving the Fragment Layouts fails.
     */
    @Deprecated
    Map<ContainerLayoutAssignment, FragmentLayout> getUsedFragmentLayouts(final Letter letter,
        final boolean loadDynamicData) throws ICCException;

    /**
     * Update any named references of the letter to the given dependent object.
     * 
     * @param letterId The id of the letter
     * @param dependentObjectId The id of the dependent object
     * 
     * @return true if any references were updated
     */
    @Deprecated
    boolean updateDependencies(String letterId, String dependentObjectId) throws ICCException;

    /**
     * This method returns all the data elements for a version of the letter.
     * 
     * @return map containing list of Tags for each data models
     */
    @Deprecated
    Map<String, List> getLetterDataElements(String id) throws ICCException;

    /**
     * Use this method to discard all the unpublished changes and revert back to the last published version
     * 
     * @param letterId The id of the letter
     * @return The reverted letter
     */
    @Deprecated
    Letter revertToLastPublished(String letterId) throws ICCException;

    /**
     * returns the version of the letter object as of given date.
     * 
     * @param letterId Letter Id
     * @param asOf As of date time
     * @return version of letter when was as of provided date time
     */
    @Deprecated
    Letter retrieveVersion(final String letterId, final Date asOf);

}
