package com.adobe.exm.expeval;

import java.io.Serializable;

import javax.servlet.jsp.el.VariableResolver;

/**
 * Variable resolver of the expression evaluator: resolves the variables of an expression against
 * the input data handed to the evaluator.
 */
public interface EXPVariableResolver extends VariableResolver {

	/**
	 * @param inputData the data the variables are resolved against
	 */
	public void setInputData(Serializable inputData);
}
