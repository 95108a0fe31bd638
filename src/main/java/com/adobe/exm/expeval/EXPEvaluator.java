package com.adobe.exm.expeval;

import com.adobe.exm.exception.EXPException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * This Interface is the interface for use of EXPEvaluator
 * 
 * 
 * 
 */
public interface EXPEvaluator {

    /**
     * This method is used to evaluate input set of expressions using input data
     * 
     * @param expressionSet Expression set in key value format. Key is expression Id and value is expression
     * @param inputData
     * @return
     * @throws EXPException  Thrown in case of initialization failure or incorrect expression syntax
     */
	public HashMap<String, Serializable> evaluateExpressions(
			HashMap<String, String> expressionSet,
			Serializable inputData) throws EXPException;
	
	 /**
     * This method is used to evaluate input expression using input data
     * 
     * @param expression 
     * @param inputData
     * @return
     * @throws EXPException  Thrown in case of initialization failure or incorrect expression syntax
     */

	public Serializable evaluateExpression(String expression, Serializable inputData)
			throws EXPException;

	/**
	 * This method is used to validate expression syntax
	 * 
	 * @param expression
	 * @throws EXPException  Thrown in case of initialization failure or incorrect expression syntax
	 */
	public void validateExpression(String expression) throws EXPException;
	
	/**
	 * This method returns list of all variables present in expression
	 * 
	 * @param expression
	 * @return
	 * @throws EXPException Thrown in case of initialization failure or incorrect expression syntax
	 */

	public List<String> getExpressionVariables(String expression)
			throws EXPException;
	/**
     * This method creates and returns variable resolver
     * 
     * @return
     */

	public EXPVariableResolver createVariableResolver();
	
}
