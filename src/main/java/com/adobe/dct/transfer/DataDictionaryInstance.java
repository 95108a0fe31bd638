/*
 * Wraps one arbitrary object tree and reads values from it by dotted path, walking maps, lists and
 * beans one name at a time.
 */
package com.adobe.dct.transfer;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * The data of one instance of a data dictionary: an object tree of maps, lists and beans whose
 * shape follows the dictionary's elements.
 */
public class DataDictionaryInstance implements Serializable {

	private static final long serialVersionUID = -1592036417743816539L;

	/**
	 * Must be Serializable at run time for the instance to serialize, although the field type does
	 * not require it.
	 */
	private Object object;

	/**
	 * The instance data as a whole.
	 */
	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	/**
	 * The value of the element at ddePath, the element names below the top element separated by
	 * ".", e.g. "customer.name". A map is read by key, a list by a numeric name and any other
	 * object by its bean property. Null when some step of the path has no value.
	 */
	public Object getValue2(String ddePath) {
		Object value = object;
		// Splits on every dot, so a map key that itself contains a dot can't be reached; a null
		// ddePath throws NullPointerException.
		for (String name : ddePath.split("\\.")) {
			if (value == null) {
				return null;
			}
			if (value instanceof Map) {
				value = ((Map<?, ?>) value).get(name);
			} else if (value instanceof List) {
				try {
					// A non-numeric name and an index out of range both give null, e.g. "items.5"
					// on a three-item list.
					value = ((List<?>) value).get(Integer.parseInt(name));
				} catch (RuntimeException e) {
					return null;
				}
			} else {
				try {
					// Reads through the getter, e.g. name calls getName(); a missing property or a
					// failing getter gives null.
					value = PropertyUtils.getSimpleProperty(value, name);
				} catch (Exception e) {
					return null;
				}
			}
		}
		return value;
	}
}
