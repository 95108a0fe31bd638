/*
 * Validates a data dictionary tree and stops at the first broken rule, usually logging a message
 * code at error level and then throwing a DCTException with the same code. validateDataDictionary
 * checks the dictionary's name, version, element count and top-level element. It then passes the
 * single composite root to validateDataDictionaryElement, which walks composite children and
 * collection-item children depth-first. One list of names and one map of binding-style facts are
 * shared across the whole walk. Because of that shared map, the first bound leaf outside a
 * collection fixes the binding rules for every later leaf.
 */
package com.adobe.dct.util;

import com.adobe.dct.exception.DCTException;
import com.adobe.dct.exception.LogLevels;
import com.adobe.dct.exception.MessageLogger;
import com.adobe.dct.transfer.DataDictionary;
import com.adobe.dct.transfer.DataDictionaryElement;
import com.adobe.dct.transfer.DataDictionaryElementSubType;
import com.adobe.dct.transfer.DataDictionaryElementType;
import com.adobe.dct.transfer.DataDictionaryType;
import com.adobe.exm.exception.EXPException;
import com.adobe.exm.expeval.EXPEvaluator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static and the class keeps no mutable state; each check builds its own Matcher
 * from the shared compiled patterns.
 */
public class Validations {

	/**
	 * These patterns are used only through matches(), which must cover the whole input, so the
	 * trailing + also rejects the empty string.
	 */
	private static Pattern alphaNumericPatterm = Pattern.compile("[a-zA-Z0-9]+"); //$NON-NLS-1$

	/**
	 * Applied to element names, display names and reference names: underscore is allowed but a
	 * hyphen is not.
	 */
	private static Pattern alphaNumericUnderscorePatterm = Pattern.compile("[a-zA-Z0-9_]+"); //$NON-NLS-1$

	/**
	 * Applied only to the dictionary name, which alone may contain hyphens; "order-data_2" passes
	 * here but would fail as an element name.
	 */
	private static Pattern alphaNumericUnderscoreHypenPatterm = Pattern.compile("[a-zA-Z0-9_-]+"); //$NON-NLS-1$

	/**
	 * Key in the shared validation map. Its value, XML or POJO, is set by the first bound leaf
	 * outside a collection.
	 */
	private static final String BINDING_TYPE = "BindingType"; //$NON-NLS-1$

	private static final String BINDING_TYPE_XML = "XML"; //$NON-NLS-1$

	private static final String BINDING_TYPE_POJO = "POJO"; //$NON-NLS-1$

	/**
	 * Key for the prefix that later bindings must extend; the prefix keeps its trailing separator,
	 * for example "/order/" or "order.".
	 */
	private static final String ROOT_ELEMENT_IN_BINDING = "RootElementInBinding"; //$NON-NLS-1$

	/**
	 * Validate Data dictionary
	 * @param dataDictionary
	 * @param ddExpressionService
	 * @param deletedRefNames set of reference names of deleted elements; may be null, in which case computed expressions are not checked against it.
	 * @throws DCTException
	 */
	public static void validateDataDictionary(DataDictionary dataDictionary, EXPEvaluator ddExpressionService, Set<String> deletedRefNames)
			throws DCTException {
		// A blank or whitespace-only name fails before the version check, so even a version-1
		// dictionary needs a name.
		if (isEmptyOrNull(dataDictionary.getName())) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-002"); //$NON-NLS-1$
			throw new DCTException("ALC-DCT-002-002"); //$NON-NLS-1$
		}
		
		// A dictionary at DATA_DICTIONARY_VERSION_1 returns here, with only its name checked; none
		// of its elements are validated.
		if(dataDictionary.getVersion() != null && dataDictionary.getVersion().equals(DDConstants.DATA_DICTIONARY_VERSION_1)) {
			return;
		}

		if (!isAlphaNumericHypenUndercore(dataDictionary.getName())) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-024"); //$NON-NLS-1$
			throw new DCTException("ALC-DCT-002-024"); //$NON-NLS-1$
		}

		if (dataDictionary.getDDElements() == null || dataDictionary.getDDElements().size() == 0) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-035"); //$NON-NLS-1$
			throw new DCTException("ALC-DCT-002-035"); //$NON-NLS-1$
		}
		
		// Exactly one top-level element is required: none fails with 035, and two or more fail
		// with 036.
		if (dataDictionary.getDDElements().size() > 1) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-036"); //$NON-NLS-1$
			throw new DCTException("ALC-DCT-002-036"); //$NON-NLS-1$
		}

		DataDictionaryElement topLevelElement = dataDictionary.getDDElements().get(0);
		// The recursion starts from this element, so it must be a composite that can hold the rest
		// of the tree.
		if (!DataDictionaryElementType.COMPOSITE.equals(topLevelElement.getElementType())) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-020"); //$NON-NLS-1$
			throw new DCTException("ALC-DCT-002-020"); //$NON-NLS-1$
		}
		
		// System dictionaries stop after the structural checks and skip the extended-property and
		// element validation. The enum names are compared without regard to case.
		if (dataDictionary.getDictionaryType() != null && dataDictionary.getDictionaryType().name().equalsIgnoreCase(DataDictionaryType.SYSTEM.name())) // system data dictionaries skip element validation
			return;			

		// extended property keys must not be null or empty unless the version is below 2.0
		if(((dataDictionary.getVersion() == null || Double.parseDouble(dataDictionary.getVersion()) >= 2.0)) && (containsNullorEmptyKey(dataDictionary.getExtendedProperties()))) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-060", new String[] {dataDictionary.getName()}); //$NON-NLS-1$
			throw new DCTException("ALC-DCT-002-060", new String[] {dataDictionary.getName() });
		}

		// Both collections are new for each call and are passed by reference through the whole
		// recursion, so name uniqueness and binding style hold across the whole dictionary.
		List<String> referenceNamesList = new ArrayList<>();
		final Map<String, String> dataDictionaryValidationInfo = new HashMap<>();
		// The root starts with isCollectionChild false, so bound leaves under it can fix the
		// binding style.
		validateDataDictionaryElement(topLevelElement, referenceNamesList, dataDictionary.getVersion(),dataDictionaryValidationInfo, ddExpressionService, deletedRefNames, false);
	}

	/**
	 * 
	 * @param dde
	 * @param referenceNamesList
	 * @param version
	 * @param dataDictionaryValidationInfo binding type and root element collected from the bindings validated so far
	 * @param ddExpressionService
	 * @param deletedRefNames set of reference names of deleted elements; may be null, in which case computed expressions are not checked against it.
	 * @param isCollectionChild boolean value representing if the dde belongs to the collection type data dictionary element.
	 * @throws DCTException
	 */
	private static void validateDataDictionaryElement(DataDictionaryElement dde, List<String> referenceNamesList, String version,Map<String, String> dataDictionaryValidationInfo,
			EXPEvaluator ddExpressionService, Set<String> deletedRefNames, boolean isCollectionChild) throws DCTException {
		if (isEmptyOrNull(dde.getName())) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-009"); //$NON-NLS-1$
			throw new DCTException("ALC-DCT-002-009"); //$NON-NLS-1$
		}

		// The message arguments include the element path, so a bad name can be found in a deep
		// tree.
		Matcher ddeNameMatcher = alphaNumericUnderscorePatterm.matcher(dde.getName());
		if (!ddeNameMatcher.matches()) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-037", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
			throw new DCTException("ALC-DCT-002-037", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
		}

		if (dde.getElementType() == null) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-025", new String[] { dde.getName() }); //$NON-NLS-1$
			throw new DCTException("ALC-DCT-002-025", new String[] { dde.getName() }); //$NON-NLS-1$
		}

		// Only bound elements are checked here. Composites and computed elements carry no binding,
		// but a non-computed collection must have one like any leaf.
		if (dde.getElementType() != DataDictionaryElementType.COMPOSITE && !dde.isComputed()) {
			if (dde.getBinding() == null || isEmptyOrNull(dde.getBinding().getBindingName())) {
				MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-033", //$NON-NLS-1$
						new String[] { dde.getName(), dde.getPath() });
				throw new DCTException("ALC-DCT-002-033", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
			}

			// The binding is trimmed first, so " /a/b" is checked as "/a/b". A backslash is
			// rejected whatever the style.
			String binding = dde.getBinding().getBindingName().trim();
			if (binding.contains("\\")) {
				MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-064", //$NON-NLS-1$
												 new String[] { dde.getName(), dde.getPath(), "\\"});
				throw new DCTException("ALC-DCT-002-064", new String[] { dde.getName(), dde.getPath(), "\\"}); //$NON-NLS-1$
			}
			
			// Children of a collection item skip the root-prefix rule; in the else branch they are
			// only checked against the POJO style.
			if(!isCollectionChild) {			
				// The first such binding met in depth-first order decides the style. A slash means
				// XML, otherwise a dot means POJO, and a binding with neither fails with 066.
				if(dataDictionaryValidationInfo.get(BINDING_TYPE) == null) {
					if (binding.contains("/")) {
						if(!binding.startsWith("/")){
							MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-066",  //$NON-NLS-1$
									new String[] { dde.getName(), dde.getPath(), binding});
							throw new DCTException("ALC-DCT-002-066",new String[] { dde.getName(), dde.getPath(), binding }); //$NON-NLS-1$
						}
						dataDictionaryValidationInfo.put(BINDING_TYPE, BINDING_TYPE_XML);
	
						// Example: in "/order/id" the second slash is at index 6, so "/order/" is
						// stored as the root. "/order" (index -1) and "/order/" (6 equals
						// length-1) both fail with 066 because no child path follows.
						int indexOfSecondSlash = binding.indexOf("/",1);
						if(indexOfSecondSlash == -1 || indexOfSecondSlash == binding.length()-1) {
							MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-066",  //$NON-NLS-1$
									new String[] { dde.getName(), dde.getPath(), binding});
							throw new DCTException("ALC-DCT-002-066", new String[] { dde.getName(), dde.getPath(), binding }); //$NON-NLS-1$
						}
						dataDictionaryValidationInfo.put(ROOT_ELEMENT_IN_BINDING, binding.substring(0,indexOfSecondSlash+1));	
	
					}else if(binding.contains(".")) {
						dataDictionaryValidationInfo.put(BINDING_TYPE, BINDING_TYPE_POJO);
						// For "order.id" the dot is at 5, so "order." becomes the root. A bare
						// "order." fails because its dot is the last character.
						int indexOfDot = binding.indexOf(".",0);
						if(indexOfDot == -1 || indexOfDot == binding.length()-1) {
							MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-066",  //$NON-NLS-1$
									new String[] { dde.getName(), dde.getPath(), binding});
							throw new DCTException("ALC-DCT-002-066",new String[] { dde.getName(), dde.getPath(), binding }); //$NON-NLS-1$
						}
						dataDictionaryValidationInfo.put(ROOT_ELEMENT_IN_BINDING, binding.substring(0,indexOfDot+1));	
	
					}else {
						MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-066",  //$NON-NLS-1$
								new String[] { dde.getName(), dde.getPath(), binding});
						throw new DCTException("ALC-DCT-002-066", new String[] { dde.getName(), dde.getPath(), binding }); //$NON-NLS-1$
					}
				}
				else if(dataDictionaryValidationInfo.get(BINDING_TYPE).equals(BINDING_TYPE_XML)){
					if(!binding.startsWith("/")){
						MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-066",  //$NON-NLS-1$
								new String[] { dde.getName(), dde.getPath(), binding});
						throw new DCTException("ALC-DCT-002-066",new String[] { dde.getName(), dde.getPath(), binding }); //$NON-NLS-1$
					}
					if(dataDictionaryValidationInfo.get(ROOT_ELEMENT_IN_BINDING) != null && (!binding.startsWith(dataDictionaryValidationInfo.get(ROOT_ELEMENT_IN_BINDING)) || binding.length() <= dataDictionaryValidationInfo.get(ROOT_ELEMENT_IN_BINDING).length())) {
						MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-065",  //$NON-NLS-1$
								new String[] { dde.getName(), dde.getPath()});
						throw new DCTException("ALC-DCT-002-065",new String[] { dde.getName(), dde.getPath()}); //$NON-NLS-1$
					}					
				}else if(dataDictionaryValidationInfo.get(BINDING_TYPE).equals(BINDING_TYPE_POJO)) {
					// POJO bindings may not contain a slash and follow the same prefix rule. With
					// root "order.", "order.total" passes but "orderx.total" fails.
					if(binding.contains("/")){
						MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-064",  //$NON-NLS-1$
								 new String[] { dde.getName(), dde.getPath(), "/"});
						throw new DCTException("ALC-DCT-002-064", new String[] { dde.getName(), dde.getPath(), "/"}); //$NON-NLS-1$
					}
					if(dataDictionaryValidationInfo.get(ROOT_ELEMENT_IN_BINDING) != null && (!binding.startsWith(dataDictionaryValidationInfo.get(ROOT_ELEMENT_IN_BINDING)) || binding.length() <= dataDictionaryValidationInfo.get(ROOT_ELEMENT_IN_BINDING).length())) {
						MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-065",  //$NON-NLS-1$
								new String[] { dde.getName(), dde.getPath()});
						throw new DCTException("ALC-DCT-002-065",new String[] { dde.getName(), dde.getPath()}); //$NON-NLS-1$
					}						
				}
			}else {
				// Inside a collection item, slashes are rejected only once the POJO style is
				// fixed. Under XML, or before any style is set, these bindings are not checked
				// further.
				if(dataDictionaryValidationInfo.get(BINDING_TYPE) != null && dataDictionaryValidationInfo.get(BINDING_TYPE).equals(BINDING_TYPE_POJO)) {
				 if(binding.contains("/")) {
						MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-064",  //$NON-NLS-1$
									 new String[] { dde.getName(), dde.getPath(), "/"});
						throw new DCTException("ALC-DCT-002-064", new String[] { dde.getName(), dde.getPath(), "/"}); //$NON-NLS-1$
					}
				}
			}
			
		}

		// A computed element must be a simple value; composite and collection types cannot be
		// computed.
		if (dde.isComputed()
				&& (dde.getElementType() == DataDictionaryElementType.COMPOSITE || dde.getElementType() == DataDictionaryElementType.COLLECTION)) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-031", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
			throw new DCTException("ALC-DCT-002-031", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
		}
		
		// A computed element must not be required (027), must have a non-blank expression (030)
		// and must have no non-blank binding name (040). The checks run in that order, so the
		// first one broken sets the code.
		if(dde.isComputed() && dde.isRequired()) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-027", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
			throw new DCTException("ALC-DCT-002-027", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
		}

		if (dde.isComputed() && isEmptyOrNull(dde.getExpression())) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-030", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
			throw new DCTException("ALC-DCT-002-030", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
		}

		if (dde.isComputed() && dde.getBinding() != null && !isEmptyOrNull(dde.getBinding().getBindingName())) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-040", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
			throw new DCTException("ALC-DCT-002-040", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
		}

		// The enum subtype is allowed only on STRING and NUMBER elements, and the next check
		// requires a non-empty value set.
		if (dde.getElementType() != DataDictionaryElementType.STRING && dde.getElementType() != DataDictionaryElementType.NUMBER
				&& dde.getElementSubType() == DataDictionaryElementSubType.ENUM) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-029", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
			throw new DCTException("ALC-DCT-002-029", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$

		}

		if (dde.getElementSubType() == DataDictionaryElementSubType.ENUM && (dde.getValueSet() == null || dde.getValueSet().size() == 0)) {
			MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-039", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
			throw new DCTException("ALC-DCT-002-039", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
		}
		
		/**
		 * Values of a numeric enum must parse as doubles
		 */
		if(dde.getElementSubType() == DataDictionaryElementSubType.ENUM && dde.getElementType() == DataDictionaryElementType.NUMBER) {
			// Each value is parsed in turn; the first one that fails ends validation with 067,
			// with the parse error as cause. "1.5" and "-3" pass, "one" fails.
			for(String value : dde.getValueSet()) {
				try {
					Double.parseDouble(value);
				}catch(NumberFormatException e) {
					throw new DCTException("ALC-DCT-002-067", new String[] {dde.getName(), dde.getPath()},e);
				}
			}
		}
				
		// Version 1.5 identifies elements by display name. Other versions that reach here use the
		// reference name and also check the element's extended-property keys. Because the list is
		// shared, a repeat anywhere in the tree fails, even under different parents.
		if(version != null && version.equals(DDConstants.DATA_DICTIONARY_VERSION_1_5)){
			if(isEmptyOrNull(dde.getDisplayName())){
				MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-026", new String[] { dde.getName() }); //$NON-NLS-1$
				throw new DCTException("ALC-DCT-002-026", new String[] { dde.getName() }); //$NON-NLS-1$
			}
			// The lookup is an exact, case-sensitive scan of the shared list, so "Total" and
			// "total" count as different names.
			if(referenceNamesList.contains(dde.getDisplayName())){
				MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-028",  //$NON-NLS-1$
						new String[] { dde.getName(), dde.getPath() });
				throw new DCTException("ALC-DCT-002-028", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
			}
			referenceNamesList.add(dde.getDisplayName());
			Matcher ddeDisplayNameMatcher = alphaNumericUnderscorePatterm.matcher(dde.getDisplayName());
			if (!ddeDisplayNameMatcher.matches()) {
				MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-034", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
				throw new DCTException("ALC-DCT-002-034", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
			}
		}else {
			if(isEmptyOrNull(dde.getReferenceName())) {
				MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-054", new String[] { dde.getName() }); //$NON-NLS-1$
				throw new DCTException ("ALC-DCT-002-054", new String[] {dde.getName(), dde.getPath()});	
			}
			if(referenceNamesList.contains(dde.getReferenceName())){
				MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-055",  //$NON-NLS-1$
						new String[] { dde.getName(), dde.getPath() });
				throw new DCTException ("ALC-DCT-002-055", new String[] {dde.getName(), dde.getPath()});	
			}
			// The name is recorded before its pattern check. A pattern failure throws anyway, so
			// the list is not used after an error.
			referenceNamesList.add(dde.getReferenceName());
			Matcher ddeReferenceNameMatcher = alphaNumericUnderscorePatterm.matcher(dde.getReferenceName());
			if (!ddeReferenceNameMatcher.matches()) {
				MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-056", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
				throw new DCTException ("ALC-DCT-002-056", new String[] {dde.getName(), dde.getPath()});
			}
			
			// extended property keys of the element must not be null or empty
			if(containsNullorEmptyKey(dde.getExtendedProperties())) {
				MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-061", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
				throw new DCTException("ALC-DCT-002-061", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
			}
			
		}
		
		// This check runs only when the caller passes a set of deleted names. The evaluator lists
		// the variables in the expression, and any variable found in that set fails with 003-031,
		// naming the variable and this element's reference name. An evaluator failure becomes
		// 003-017, with the expression and the original error as cause.
		if( dde.isComputed() && deletedRefNames != null){
			String computedExpression = dde.getExpression();
			if(computedExpression != null){
				try {
					List<String> expressionVars = ddExpressionService.getExpressionVariables(computedExpression);
				
					if(expressionVars != null){
						for(String expressionVar: expressionVars){
							if(deletedRefNames.contains(expressionVar)){
								MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-003-031", new String[] { expressionVar, dde.getReferenceName() }); //$NON-NLS-1$
								throw new DCTException("ALC-DCT-003-031", new String[] { expressionVar, dde.getReferenceName() }); //$NON-NLS-1$
							}
						}
					}
				} catch (EXPException e) {
					throw new DCTException("ALC-DCT-003-017", new String[] {dde.getExpression()},e);
				}
			}
		}

		// A composite needs at least one child. Names here are unique only among siblings, while
		// reference names were already checked across the whole tree.
		if (dde.getElementType() == DataDictionaryElementType.COMPOSITE) {
			if (dde.getChildElements() == null || dde.getChildElements().size() == 0) {
				MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-032", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
				throw new DCTException("ALC-DCT-002-032", new String[] { dde.getName(), dde.getPath() }); //$NON-NLS-1$
			}

			List<String> childNames = new ArrayList<>();
			for (DataDictionaryElement childDDE : dde.getChildElements()) {
				// Null names skip the duplicate test; the recursive call then rejects them with
				// 009 before they could be added.
				if (childDDE.getName() != null && childNames.contains(childDDE.getName())) {
					MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-041", //$NON-NLS-1$
							new String[] { dde.getName(), dde.getPath(), childDDE.getName() });
					throw new DCTException("ALC-DCT-002-041", new String[] { dde.getName(), dde.getPath(), childDDE.getName() }); //$NON-NLS-1$
				}
				// The child inherits isCollectionChild, so composites nested inside a collection
				// item keep the relaxed binding rules at every depth.
				validateDataDictionaryElement(childDDE, referenceNamesList, version, dataDictionaryValidationInfo, ddExpressionService, deletedRefNames, isCollectionChild);
				// The name is added only after the child's whole subtree validates, so a sibling
				// is compared only with names that passed.
				childNames.add(childDDE.getName());
			}

		} else if (dde.getElementType() == DataDictionaryElementType.COLLECTION) {
			// A collection needs an item definition with a type, and the item itself may be
			// neither required nor computed.
			if(dde.getCollectionElement() == null) {
				MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-032", new String[] { dde.getName() }); //$NON-NLS-1$
				throw new DCTException("ALC-DCT-002-032", new String[] { dde.getName() }); //$NON-NLS-1$
			}
			if (dde.getCollectionElement().getElementType() == null) {
				MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-025", new String[] { dde.getName() }); //$NON-NLS-1$
				throw new DCTException("ALC-DCT-002-025", new String[] { dde.getName() }); //$NON-NLS-1$
			}
			if (dde.getCollectionElement().isRequired() || dde.getCollectionElement().isComputed()) {
				MessageLogger.logMessage(Validations.class, LogLevels.LOG_ERROR, "ALC-DCT-002-038", new String[] { dde.getName() }); //$NON-NLS-1$
				throw new DCTException("ALC-DCT-002-038", new String[] { dde.getName() }); //$NON-NLS-1$
			}
			
			// Only a composite item is walked, and only its children are passed on with
			// isCollectionChild true. The item element itself gets no name, binding or
			// reference-name check, and a simple-typed item is not walked.
			if(dde.getCollectionElement().getElementType() == DataDictionaryElementType.COMPOSITE) {
				for(DataDictionaryElement child: dde.getCollectionElement().getChildElements()) {
					validateDataDictionaryElement(child, referenceNamesList, version, dataDictionaryValidationInfo, ddExpressionService, deletedRefNames,true);
				}
			}
		}
	}


	/**
	 * Whitespace-only text counts as empty, so "  " returns true. This is the presence test used
	 * for names, bindings, display names, reference names and expressions.
	 */
	public static boolean isEmptyOrNull(String input) {
		if (input == null || input.trim().equals("")) { //$NON-NLS-1$
			return true;
		}
		return false;
	}

	/**
	 * Whole-string match against letters and digits only, so an empty string returns false.
	 */
	private static boolean isAlphaNumeric(String input) {
		Matcher inputStringMatcher = alphaNumericPatterm.matcher(input);
		return inputStringMatcher.matches();
	}
	
	/**
	 * Used for the dictionary name. Because the whole string must match, "a b" fails on its space.
	 */
	private static boolean isAlphaNumericHypenUndercore(String input) {
		Matcher inputStringMatcher = alphaNumericUnderscoreHypenPatterm.matcher(input);
		return inputStringMatcher.matches();
	}
	
	/**
	 * Method checks whether the map contains a null or empty key.
	 * If null passed for m parameter, then method returns false.
	 * If any key in m is null or empty, then method returns true, otherwise false.
	 * @param m
	 * @return boolean
	 */
	private static boolean containsNullorEmptyKey(Map<String,String> m) {
		// A null map counts as having no bad keys, so missing extended properties pass. Only the
		// exact empty string counts as empty here, unlike isEmptyOrNull, so a key of " " is
		// accepted.
		if(m == null)
			return false;
		Iterator<Map.Entry<String, String>> it = m.entrySet().iterator();
	    while (it.hasNext()) {
	        Map.Entry<String, String> pairs = it.next();
	        // The method returns at the first bad key; which entry is seen first depends on the
	        // map's iteration order.
	        if(pairs.getKey() == null || pairs.getKey().equals("")){ //$NON-NLS-1$
	        	return true;
	        }
	    }		
	    return false;
	}
}
