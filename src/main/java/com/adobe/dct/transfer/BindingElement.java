/*
 * Holds one mutable binding name, serializable so that it travels with the DataDictionaryElement
 * that refers to it.
 */
package com.adobe.dct.transfer;

import java.io.Serializable;

/**
 * Binding of a data dictionary element to its source data: an XML path such as "/root/a" or a
 * bean path such as "order.id".
 */
public class BindingElement implements Serializable {

	private static final long serialVersionUID = 2874391026657832215L;

	/**
	 * May be null; the constructor and setter store any value unchecked.
	 */
	private String bindingName;

	public BindingElement(String bindingName) {
		this.bindingName = bindingName;
	}

	public String getBindingName() {
		return bindingName;
	}

	public void setBindingName(String bindingName) {
		this.bindingName = bindingName;
	}
}
