/*
 * Holds the inputs used while resolving variables: the data dictionary instances, local variables,
 * per-variable substitution rules, text-content overrides, flags for keeping empty conditions and
 * lists, display format info, a map of data modules and render options. getValue resolves names
 * starting DD_ against the data dictionary and all other names against the local variables. The
 * two rule checks read flags out of each substitution rule's text.
 */
package com.adobe.icc.render.obj;

import com.adobe.dct.transfer.DataDictionaryInstance;
import com.adobe.icc.dbforms.obj.DataModule;
import com.adobe.icc.dbforms.obj.LetterRenderOptionsSpec;
import com.adobe.icc.dbforms.obj.LocalizedDataFormatInfo;
import com.adobe.icc.dbforms.obj.MimeType;
import com.adobe.icc.dbforms.obj.Variable;
import com.adobe.icc.dbforms.util.ACMUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ContextData implements Serializable {
	private static final long serialVersionUID = -5453639991649430621L;

	private DataDictionaryInstance dataDictionaryInstance;

	private DataDictionaryInstance systemContextDDI;

	private Map<String, Object> localVariables;

	private Map<String, Object> variableSubstitutionRules;

	/**
	 * True by default, unlike the two include flags below, which default to false.
	 */
	private boolean useXhtmlTextContent = true;

	private String textContentOverride = null;
	
	private MimeType textContentOverrideMimeType;

	private Set<Variable> variableOverrides;

	private boolean includeEmptyConditions = false;

	private boolean includeEmptyLists = false;
	
	private LocalizedDataFormatInfo dataDisplayFormatInfo;
	
	/**
	 * Starts as an empty map, so the getter returns null only if null was set.
	 */
	private Map<String, DataModule> dataModuleMap = new HashMap<String, DataModule>();

	private LetterRenderOptionsSpec letterRenderOptionsSpec;

	public DataDictionaryInstance getDataDictionaryInstance() {
		return dataDictionaryInstance;
	}

	public void setDataDictionaryInstance(DataDictionaryInstance dataDictionaryInstance) {
		this.dataDictionaryInstance = dataDictionaryInstance;
	}

	public DataDictionaryInstance getSystemContextDDI() {
		return systemContextDDI;
	}

	public void setSystemContextDDI(DataDictionaryInstance systemContextDDI) {
		this.systemContextDDI = systemContextDDI;
	}

	public Map<String, Object> getLocalVariables() {
		return localVariables;
	}

	public void setLocalVariables(Map<String, Object> localVariables) {
		this.localVariables = localVariables;
	}

	public Map<String, Object> getVariableSubstitutionRules() {
		return variableSubstitutionRules;
	}

	public void setVariableSubstitutionRules(Map<String, Object> variableSubstitutionRules) {
		this.variableSubstitutionRules = variableSubstitutionRules;
	}

	public boolean getUseXhtmlTextContent() {
		return useXhtmlTextContent;
	}

	public void setUseXhtmlTextContent(boolean useXhtmlTextContent) {
		this.useXhtmlTextContent = useXhtmlTextContent;
	}

	public String getTextContentOverride() {
		return textContentOverride;
	}

	public void setTextContentOverride(String textContentOverride) {
		this.textContentOverride = textContentOverride;
	}
	
	public MimeType getTextContentOverrideMimeType() {
		return textContentOverrideMimeType;
	}

	public void setTextContentOverrideMimeType(MimeType textContentOverrideMimeType) {
		this.textContentOverrideMimeType = textContentOverrideMimeType;
	}

	public Set<Variable> getVariableOverrides() {
		return variableOverrides;
	}

	public void setVariableOverrides(Set<Variable> variableOverrides) {
		this.variableOverrides = variableOverrides;
	}

	public boolean isIncludeEmptyConditions() {
		return includeEmptyConditions;
	}

	public void setIncludeEmptyConditions(boolean includeEmptyConditions) {
		this.includeEmptyConditions = includeEmptyConditions;
	}

	public boolean isIncludeEmptyLists() {
		return includeEmptyLists;
	}

	public void setIncludeEmptyLists(boolean includeEmptyLists) {
		this.includeEmptyLists = includeEmptyLists;
	}

	public Object getValue(String variableName, boolean xmlEncodeValue) {
		// A null name gives null. A DD_ name not forced to a placeholder reads from
		// dataDictionaryInstance, which must then be set. Every other name, including a forced DD_
		// name, is looked up in localVariables, and a null map gives null.
		Object value = null;
		if (variableName != null) {
			if (!this.forcePlaceholder(variableName) && variableName.startsWith("DD_")) {
				// The element path is everything after the first dot, so DD_Cust.address.city
				// reads address.city.
				if (variableName.contains(".")) {
					String dde = variableName.substring(variableName.indexOf(".") + 1);
					value =  this.dataDictionaryInstance.getValue2(dde);
				}
				else {
					// Searches for an underscore after the DD_ prefix. DD_Cust_name finds it at
					// index 7 and reads name, while DD_Cust has none and returns the whole
					// dictionary object.
					int ddeSeparatorIndex = variableName.indexOf("_", 3);
					if (ddeSeparatorIndex == -1) {
						value = this.dataDictionaryInstance.getObject();
					}
					else {
						String dde = variableName.substring(ddeSeparatorIndex + 1);
						value = this.dataDictionaryInstance.getValue2(dde);
					}
				}
				// Escaping applies only to dictionary values, never to local variables.
				if(xmlEncodeValue){
					value=ACMUtil.xmlEscapeObject(value);
				}
			}
			else if (localVariables != null) {
				value = this.localVariables.get(variableName);
			}
		}
		return value;
	}

	public boolean keepEmptyToken(String variableName) {
		// Without any rules, nothing is kept.
		if (this.variableSubstitutionRules == null) {
			return false;
		}
		boolean keep = false;
		if (variableName != null) {
			Object rule = this.variableSubstitutionRules.get(variableName);
			if (rule != null) {
				// The rule's text is searched for keepToken=1, so a rule
				// keepToken=1;forcePlaceholder=0 keeps the token but does not force a placeholder.
				String ruleStr = rule.toString();
				keep = ruleStr.indexOf("keepToken=1") >= 0;
			}
		}
		return keep;
	}

	public boolean forcePlaceholder(String variableName) {
		// Same lookup as keepEmptyToken but matching forcePlaceholder=1; getValue uses the result
		// to send a DD_ name to localVariables instead of the dictionary.
		if (this.variableSubstitutionRules == null) {
			return false;
		}
		boolean force = false;
		if (variableName != null) {
			Object rule = this.variableSubstitutionRules.get(variableName);
			if (rule != null) {
				String ruleStr = rule.toString();
				force = ruleStr.indexOf("forcePlaceholder=1") >= 0;
			}
		}
		return force;
	}

	public LocalizedDataFormatInfo getDataDisplayFormatInfo() {
		return dataDisplayFormatInfo;
	}

	public void setDataDisplayFormatInfo(LocalizedDataFormatInfo dataDisplayFormatInfo) {
		this.dataDisplayFormatInfo = dataDisplayFormatInfo;
	}

	public Map<String, DataModule> getDataModuleMap() {
		return dataModuleMap;
	}

	public void setDataModuleMap(Map<String, DataModule> dataModuleMap) {
		this.dataModuleMap = dataModuleMap;
	}

	public LetterRenderOptionsSpec getLetterRenderOptionsSpec() {
		return letterRenderOptionsSpec;
	}

	public void setLetterRenderOptionsSpec(LetterRenderOptionsSpec letterRenderOptionsSpec) {
		this.letterRenderOptionsSpec = letterRenderOptionsSpec;
	}
}
