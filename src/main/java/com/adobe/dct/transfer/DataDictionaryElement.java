/*
 * Serializable bean for one node of a dictionary tree. Children and the collection element are
 * themselves DataDictionaryElement objects, so a whole dictionary hangs from its top element.
 * Accessors store and return fields as given, without checks or copies. Which fields are filled
 * for which element type is left to the code that builds the tree.
 */
package com.adobe.dct.transfer;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One element of a data dictionary. A COMPOSITE element has child elements, a COLLECTION element
 * has one collection element that describes its items, and a leaf element is bound to its source
 * data or, when computed, has an expression.
 */
public class DataDictionaryElement implements Serializable {

	private static final long serialVersionUID = 4416981925537062718L;

	private String name;

	private String path;

	private String displayName;

	private String referenceName;

	/**
	 * STRING, NUMBER, COMPOSITE or COLLECTION; it decides which of the fields below apply.
	 */
	private DataDictionaryElementType elementType;

	/**
	 * ENUM is the only subtype; when it is set, valueSet lists the allowed values.
	 */
	private DataDictionaryElementSubType elementSubType;

	/**
	 * Only COMPOSITE elements use this list; the bean itself does not enforce that.
	 */
	private List<DataDictionaryElement> childElements;

	/**
	 * A single element, not a list: it describes every item of a COLLECTION, so all items share
	 * one shape.
	 */
	private DataDictionaryElement collectionElement;

	/**
	 * Used by leaf elements that are not computed; computed ones carry an expression instead.
	 */
	private BindingElement binding;

	/**
	 * Primitive, so it is false for a new element until set; when true, expression gives the
	 * value.
	 */
	private boolean computed;

	/**
	 * Also primitive, so it defaults to false.
	 */
	private boolean required;

	private String expression;

	/**
	 * Meaningful only with elementSubType ENUM; the list is kept as given, without a copy.
	 */
	private List<String> valueSet;

	/**
	 * Free-form string pairs; nothing in this class reads them.
	 */
	private Map<String, String> extendedProperties;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The element's names from the top element down, separated by ".".
	 */
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * The name by which expressions refer to the element; unique within the dictionary.
	 */
	public String getReferenceName() {
		return referenceName;
	}

	public void setReferenceName(String referenceName) {
		this.referenceName = referenceName;
	}

	public DataDictionaryElementType getElementType() {
		return elementType;
	}

	public void setElementType(DataDictionaryElementType elementType) {
		this.elementType = elementType;
	}

	public DataDictionaryElementSubType getElementSubType() {
		return elementSubType;
	}

	public void setElementSubType(DataDictionaryElementSubType elementSubType) {
		this.elementSubType = elementSubType;
	}

	public List<DataDictionaryElement> getChildElements() {
		return childElements;
	}

	public void setChildElements(List<DataDictionaryElement> childElements) {
		this.childElements = childElements;
	}

	public DataDictionaryElement getCollectionElement() {
		return collectionElement;
	}

	public void setCollectionElement(DataDictionaryElement collectionElement) {
		this.collectionElement = collectionElement;
	}

	public BindingElement getBinding() {
		return binding;
	}

	public void setBinding(BindingElement binding) {
		this.binding = binding;
	}

	public boolean isComputed() {
		return computed;
	}

	public void setComputed(boolean computed) {
		this.computed = computed;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	/**
	 * The expression of a computed element, e.g. "${a + b}".
	 */
	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	/**
	 * The allowed values of an ENUM element.
	 */
	public List<String> getValueSet() {
		return valueSet;
	}

	public void setValueSet(List<String> valueSet) {
		this.valueSet = valueSet;
	}

	public Map<String, String> getExtendedProperties() {
		return extendedProperties;
	}

	public void setExtendedProperties(Map<String, String> extendedProperties) {
		this.extendedProperties = extendedProperties;
	}
}
