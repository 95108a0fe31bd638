/*
 * Evaluates expressions from the JSP expression language, parsed and run by Commons EL, against a
 * Serializable input: singly, as a keyed set, or as a syntax check only. Each evaluation gets a
 * resolver from createVariableResolver, loads the input into it, and hands it with the bound
 * FunctionMapper to evaluateExpressionInternal, which first parses the expression to collect its
 * variable tokens. When any resolved variable is a List, the resolver must also be a
 * VariableValidator. The values are then expanded into one row per element combination and
 * evaluated row by row, and the flat results are poured back into the nesting of the deepest list.
 * Otherwise the expression is evaluated once against the resolver, and in set mode several kinds
 * of failure give a missing entry instead of an exception.
 */
package com.adobe.exm.expeval;

import com.adobe.exm.exception.EXPException;
import com.adobe.exm.exception.LogLevels;
import com.adobe.exm.exception.MessageLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.jsp.el.ELException;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.FunctionMapper;
import javax.servlet.jsp.el.VariableResolver;

import org.apache.commons.el.BinaryOperatorExpression;
import org.apache.commons.el.ComplexValue;
import org.apache.commons.el.ConditionalExpression;
import org.apache.commons.el.Expression;
import org.apache.commons.el.ExpressionEvaluatorImpl;
import org.apache.commons.el.ExpressionString;
import org.apache.commons.el.FunctionInvocation;
import org.apache.commons.el.NamedValue;
import org.apache.commons.el.UnaryOperatorExpression;
import org.apache.felix.scr.annotations.Component;
import org.apache.felix.scr.annotations.Properties;
import org.apache.felix.scr.annotations.Property;
import org.apache.felix.scr.annotations.Reference;
import org.apache.felix.scr.annotations.Service;

/**
 * This Class is used for evaluating expressions.
 * 
 * 
 */
@Component(metatype = true, immediate = true, label = "lc.exm.expEvaluator")
@Service(EXPEvaluator.class)
@Properties({ @Property(name = "connectors.httpinvoker", boolValue = true),
        @Property(name = "connectors.httpinvoker.alias", value = "lc.exm.expEvaluator") })
@Reference(name = "functionMapper", target = "(component.name=com.adobe.exm.expeval.DefaultFunctionMapper)", referenceInterface = FunctionMapper.class)
public class DefaultEXPEvaluator implements EXPEvaluator {

	

	// Called by the OSGi component runtime for the functionMapper reference declared on the class,
	// which targets the DefaultFunctionMapper component; the mapper is then passed to validation
	// and to every evaluate call.
	protected void bindFunctionMapper(FunctionMapper functionMapper) {
		this.functionMapper = functionMapper;
	}
	
	// Clears the field whatever instance is passed, so later evaluations run with a null
	// FunctionMapper until another bind or setFunctionMapper.
	protected void unbindFunctionMapper(FunctionMapper functionMapper) {
		this.functionMapper=null;
	}
	

	// Evaluates every entry with one shared resolver and one evaluator, keying each result by the
	// entry's key; entries whose evaluation gives null are logged and left out, so callers must
	// not assume every key comes back.
	public HashMap<String, Serializable> evaluateExpressions(HashMap<String, String> expressionSet, Serializable inputData)
			throws EXPException {

		EXPVariableResolver variableResolverObj = createVariableResolver();
		variableResolverObj.setInputData(inputData);

		HashMap<String, Serializable> result = new HashMap<String, Serializable>();

		/*
		 * Creates a expressionEvaluator object which deals with Expression
		 * Evaluators.
		 */
		ExpressionEvaluator evaluator = new ExpressionEvaluatorImpl();

		// This check comes after the resolver is built; a null or empty set is rejected with
		// ALC-EXP-001-010 instead of returning an empty map.
		if (expressionSet == null || expressionSet.size() == 0) {
			MessageLogger.logMessage(getClass(), LogLevels.LOG_ERROR,
					"ALC-EXP-001-010");
			throw new EXPException("ALC-EXP-001-010");
		}

		Set<Map.Entry<String, String>> expressionEntrySet = expressionSet.entrySet();

		// Errors that evaluateExpressionInternal still throws in set mode, such as validator
		// failure, the shape errors 011, 013 and 014, or a non-Serializable result, end the whole
		// loop and discard results gathered so far.
		for (Map.Entry<String, String> singleExpressionEntry : expressionEntrySet) {

			// The message key gets the expression as {0} and its id as {1}.
			MessageLogger.logMessage(
					getClass(),
					LogLevels.LOG_DEBUG,
					"ALC-EXP-001-001",
					new String[] { singleExpressionEntry.getValue(),
							singleExpressionEntry.getKey() });
			/*
			 * Evaluates an EL expression exprStr given an expected type
			 * expectedType with a VariableResolver resolver that searches
			 * implicit objects and a set of functions functions.
			 */
			Object output = evaluateExpressionInternal(singleExpressionEntry.getValue(),variableResolverObj,evaluator,true);

			// The internal method already returns Serializable, so this test in effect only
			// screens out null.
			if (output != null && output instanceof Serializable) {
				result.put(singleExpressionEntry.getKey(), (Serializable) output);
			} else {
				MessageLogger
						.logMessage(getClass(), LogLevels.LOG_ERROR,
								"ALC-EXP-001-007",
								new String[] { singleExpressionEntry.getValue() });
			}
		}

		return result;
	}

	// Runs with set mode off, so every failure surfaces as an EXPException; a null expression
	// gives ALC-EXP-001-009.
	public Serializable evaluateExpression(String expression,
			Serializable inputData) throws EXPException {

		ExpressionEvaluator evaluator = new ExpressionEvaluatorImpl();
		EXPVariableResolver variableResolverObj = createVariableResolver();
		variableResolverObj.setInputData(inputData);

		return evaluateExpressionInternal(expression, variableResolverObj, evaluator,false);
	}

	// Checks syntax only; no input data or resolver is involved.
	public void validateExpression(String expression) throws EXPException {

		// Logged here at info level, while the same key is logged at error level during
		// evaluation.
		if (expression == null || expression.length() == 0) {
			MessageLogger.logMessage(getClass(), LogLevels.LOG_INFO,
					"ALC-EXP-001-009");
			throw new EXPException("ALC-EXP-001-009");
		}

		// Trimming follows the empty check, so an all-blank string passes that check and then
		// fails the ${ } test with ALC-EXP-001-008.
		expression = expression.trim();
		/*
		 * Expression should starts with ${ and ends with }
		 */
		if ((expression.startsWith("${") && expression
				.endsWith("}"))) {

			// Parse errors, reported by Commons EL as ELException, are wrapped as ALC-EXP-001-008
			// with the parser message as {1}; nothing is evaluated.
			try {
				ExpressionEvaluator evaluator = new ExpressionEvaluatorImpl();
				evaluator.parseExpression(expression, Object.class,
						functionMapper);
			} catch (ELException e) {
				throw new EXPException("ALC-EXP-001-008",
						new String[] { expression, e.getMessage() }, e);
			}
		} else {
			/*
			 * Expression does not start with ${ or does not end with }
			 */
			MessageLogger.logMessage(
					getClass(),
					LogLevels.LOG_INFO,
					"ALC-EXP-001-008",
					new String[] { expression,"Does not start with '${' or end with '}'" });
			throw new EXPException(
					"ALC-EXP-001-008",
					new String[] { expression,"Does not start with '${' or end with '}'" });
		}
	}

	/**
	 * This method is used to evaluate expression
	 * @param expStr
	 * @param variableResolverObj
	 * @param evaluator
	 * @param isExpressionSet when expression is part of expression set, it is ok to continue even
	 * if result is null. Such scenario happens when expression refers to a variable which is optional
	 * in other expressions in set.
	 * @return
	 * @throws EXPException
	 */
	private Serializable evaluateExpressionInternal(String expStr,
			VariableResolver variableResolverObj, ExpressionEvaluator evaluator,boolean isExpressionSet) throws EXPException {
		// In set mode a null expression becomes a missing entry without any log line.
		if (expStr == null) {
		    if (isExpressionSet){
		        return null;
		    } else {
		        MessageLogger.logMessage(getClass(), LogLevels.LOG_ERROR, "ALC-EXP-001-009");
		        throw new EXPException("ALC-EXP-001-009");
		    }
			
		}

		 List<String> variableNameList = null;
		// Parsing here doubles as a syntax check; in set mode a parse failure skips the entry
		// silently, otherwise it is logged under the literal key "Expression Error.", which
		// MessageLogger shows wrapped in '!' unless the bundle holds that key.
		try {
			variableNameList = getExpressionVariables(expStr);
		} catch (EXPException e) {
			if (isExpressionSet) {
					return null;
			}
			MessageLogger.logError(getClass(), "Expression Error.", e);
			throw e;
		}
	    
		// An expression with no variables, such as a literal, goes straight to the single
		// evaluation.
		if (variableNameList.size() > 0) {
			// fetchVariableValues also deletes from variableNameList each name that resolves to
			// null, so index i in both lists refers to the same variable; the validator, the
			// flattening and the per-row map all rely on that alignment.
			List<Object> variableValueList = fetchVariableValues(variableResolverObj, variableNameList);

			// Only a List at the top level of a resolved value selects the collection path; other
			// collection types are passed to the evaluator whole.
			boolean collectionVariable = false;
			for (Object variable : variableValueList) {
				if (variable instanceof List<?>) {
					collectionVariable = true;
					break;
				}
			}

			if (collectionVariable) {
				// validateVariableHierarchy receives the pruned names; a false answer ends with
				// ALC-EXP-001-012 in both modes, and a resolver without the interface ends with
				// ALC-EXP-001-013.
				if (variableResolverObj instanceof VariableValidator) {
				    if (!((VariableValidator)variableResolverObj).validateVariableHierarchy(variableNameList)){
	                      MessageLogger.logMessage(getClass(), LogLevels.LOG_ERROR, "ALC-EXP-001-012",new String[] { expStr });
	                      throw new EXPException("ALC-EXP-001-012",new String[] { expStr });
				    }
				}else {
				    MessageLogger.logMessage(getClass(),
							LogLevels.LOG_ERROR,
							"ALC-EXP-001-013",
							null);
					throw new EXPException("ALC-EXP-001-013");
				}
				// Flattening runs outside the try below, so its ALC-EXP-001-011 and
				// ALC-EXP-001-014 errors propagate even in set mode.
				List<List<Serializable>> flattenedVariableList = flattenVariableList(variableValueList);
				List<Serializable> expressionResultList;
				try {
					expressionResultList = evaluateExpressionForEachCollectionElement(expStr, variableNameList, flattenedVariableList);

				} catch (EXPException e) {
					MessageLogger.logError(getClass(), "Expression Error.", e);
					// As on the scalar path, only a single evaluation ends with the error.
					if (!isExpressionSet) {
						throw e;
					}
				    return null;
				}
				// Reshapes the flat per-row results into the nesting of the deepest list variable;
				// for a = [1,2] and b = 5, ${a + b} gives rows [1,5] and [2,5], results [6,7],
				// returned as [6,7].
				return (Serializable) prepareResultList(expressionResultList, variableValueList);
			}
		}
		// Scalar path: the whole expression is evaluated once against the caller's resolver.
		MessageLogger.logMessage(getClass(),LogLevels.LOG_DEBUG,"ALC-EXP-001-002",new String[] { expStr });

		Object output = null;
		try {
			output = evaluator.evaluate(expStr, Object.class,
					 variableResolverObj,  functionMapper);
			/*
			 * Checking the instance of last expression. If the result of last
			 * expression should be a Serializable Object
			 */
			if (!(output instanceof Serializable)) {
				// Only ELException is caught below, so this ALC-EXP-001-007 escapes even in set
				// mode; a null result also fails the instanceof test and lands here.
				MessageLogger
						.logMessage(
								getClass(),
								LogLevels.LOG_ERROR,
								"ALC-EXP-001-007",
								new String[] { expStr });
				throw new EXPException(
						"ALC-EXP-001-007", new String[] { expStr });
			}
		} catch (ELException elException) {
			MessageLogger.logError(getClass(),
					"ALC-EXP-001-003", new String[] {
							expStr, elException.getMessage() }, elException);
			// In set mode an evaluation error is logged and yields null, which the set loop then
			// omits.
			if (!isExpressionSet){
			    throw new EXPException("ALC-EXP-001-003",
						new String[] { expStr, elException.getMessage() });
			}
			return null;
		}
		return (Serializable) output;
	}
	
	// Lists score at least 1 and scalars 0 in findNodeWithMaximumHeight, so when any variable is a
	// List the chosen template is a List, and it alone decides the nesting of the returned list.
	private List<Serializable> prepareResultList(List<Serializable> expressionResultList, List<Object> variableList) throws EXPException{
	    Object variableWithMaximumDepthInList = findNodeWithMaximumHeight(variableList);
	    
	    if (variableWithMaximumDepthInList instanceof List){
	        List<Serializable> resultList = new ArrayList<Serializable>();
	        populateResultList(resultList, (List)variableWithMaximumDepthInList,expressionResultList,0);
	        return resultList;
	    } else {
	        MessageLogger
            .logMessage(
                    getClass(),
                    LogLevels.LOG_ERROR,"ALC-EXP-001-011");
            throw new EXPException("ALC-EXP-001-011");
	    }
	}

	/**
	 * @param nodeList
	 * @return the node having the maximum height
	 */
	private Object findNodeWithMaximumHeight(List<Object> nodeList){
	    
	    // Starting at -1 lets even a first scalar (height 0) be chosen, so null comes back only
	    // for an empty list; the strict comparison keeps the earliest variable on ties.
	    Object selectedNode = null;
	    int height = -1;
	        
	    for (Object node : nodeList){
	        int nodeHeight = 0;
	        if (node instanceof List){
	           nodeHeight = findNodeHeight((List<Object>)node);
	        }
	        
	        if (nodeHeight > height){
	            height = nodeHeight;
	            selectedNode = node;
	        }
	    }
	    return selectedNode;
	    
	}
	
	/**
     * @param nodes has at least one node
     * @return height of node
     */
    private int findNodeHeight(List<Object> nodes) {
        // Height is 1 plus the tallest non-empty child list, with empty child lists counted like
        // scalars: [1,[2,3]] gives 2, [[]] gives 1, and an empty list itself gives 1.
        int height = 0;
        
        for (Object node : nodes) {
            int nodeHeight = 0;
            if (node instanceof List && ((List) node).size() > 0) {
                nodeHeight = findNodeHeight((List<Object>) node);
            } 
            if (nodeHeight > height) {
                height = nodeHeight;
            }
        }
        //List has at least one node. Hence height will be height of child nodes + 1
        return height+1;
    }

    // Walks the template depth first, copying its nesting and filling each scalar slot with the
    // next result; the returned index is where the caller continues. Template [[x,y],[z]] with
    // results [r0,r1,r2] builds [[r0,r1],[r2]] and returns 3.
    private int populateResultList(List<Serializable> resultList, List<Object> variableList, List<Serializable> expressionResultList, int index)
	 throws EXPException {
	 

	 for (Object variables : variableList) {
		if (variables instanceof List) {
			ArrayList<Serializable> childList = new ArrayList<Serializable>();
			resultList.add(childList);
			index = populateResultList(childList, (List) variables, expressionResultList, index);
		} else {
			// Fewer results than template slots ends with ALC-EXP-001-011; results beyond the last
			// slot are not used.
			if (expressionResultList.size() > index) {
				resultList.add(expressionResultList.get(index++));
			} else {
				MessageLogger
						.logMessage(
								getClass(),
								LogLevels.LOG_ERROR,
								"ALC-EXP-001-011");
				throw new EXPException(
						"ALC-EXP-001-011");
			}
		}
	}
	return index;
}

	/**
	 * @param variableNames
	 * @return Value of input data
	 * @throws EXPException 
	 */
	private List<Object> fetchVariableValues(VariableResolver variableResolverObj,List<String> variableNames) throws EXPException {       
		
        // Returns values in name order and, as a side effect, removes from variableNames each name
        // whose value is null, including names whose resolution threw ELException, which is logged
        // and treated as null.
        List<Object> variableList = new ArrayList<Object>();
        
		if (variableNames != null && variableNames.size() > 0) {
			Iterator<String> varNameIter = variableNames.iterator();
	        while (varNameIter.hasNext()) {
	            String variableName = varNameIter.next();
	            Object variableValue = null;
	           
	            try {
	                variableValue = variableResolverObj.resolveVariable(variableName);
                } catch (ELException e) {
                    MessageLogger.logError(getClass(), "Expression Error.", e);
                }
	            
	            // Removing through the iterator keeps names and values aligned and avoids a
	            // ConcurrentModificationException.
	            if (variableValue == null){
					varNameIter.remove();
				} else {
					variableList.add((Serializable)variableValue);
				}
	        }
		}
		return variableList;
	}

	 
	/**
	 * This method evaluates expression by balancing input collection. As a result
	 * of evaluation variablizable collection elements will be filled with input
	 * values from corresponding collection elements with same index and non-
	 * variablizable collection elements will be filled with input value replicated
	 * from its non- variablizable element
	 * 
	 * @param expStr
	 *            to be evaluated
	 * @param variableNames
	 *            variable name list
	 * @param flattenedVariableList
	 *            variable values, one list per evaluation
	 * @return
	 * @throws EXPException
	 */

	private List<Serializable> evaluateExpressionForEachCollectionElement(
			String expStr,
			List<String> variableNames,
			List<List<Serializable>> flattenedVariableList)
			throws EXPException {
		// Each row is evaluated against a DefaultVariableResolver loaded with only that row's
		// name-to-value map instead of the caller's resolver.
		ExpressionEvaluator evaluator = new ExpressionEvaluatorImpl();
		Object output = null;

		HashMap<String, Serializable> variableMap = new HashMap<String, Serializable>();

		List<Serializable> expResult = new ArrayList<Serializable>();
		
		for (List<Serializable> expVariables : flattenedVariableList) {

			boolean allInputsAvailable = true;
			// Row values follow the order of variableNames; a null anywhere stops the fill and
			// records null for that row, keeping exactly one result per row for
			// populateResultList.
			for (int i = 0; i < variableNames.size(); i++) {
				String variableName = variableNames.get(i);		
			
				Serializable variableValue = expVariables.get(i);
				if (variableValue == null){
					allInputsAvailable = false;	
					break;
				} else {
					variableMap.put(variableName, variableValue);
				}
			}
			if (allInputsAvailable) {

				DefaultVariableResolver vr = new DefaultVariableResolver();
				vr.setInputData(variableMap);
				
				try {
					output = evaluator.evaluate(expStr,
							Object.class, vr, functionMapper);
										
					if (!(output instanceof Serializable)) {
						MessageLogger
								.logMessage(
										getClass(),
										LogLevels.LOG_ERROR,
										"ALC-EXP-001-007",
										new String[] { expStr });
						throw new EXPException(
								"ALC-EXP-001-007",
								new String[] { expStr });
					}
					expResult.add((Serializable) output);
				} catch (ELException elException) {
					MessageLogger.logError(
									getClass(),
									"ALC-EXP-001-003",
									new String[] { expStr,
											elException.getMessage() },
									elException);
					// Any ELException aborts the remaining rows; the caller decides whether that
					// ends the whole evaluation.
					throw new EXPException(
							"ALC-EXP-001-003",
							new String[] { expStr, elException.getMessage() });
				}
			} else {
			    expResult.add(null);
			}
			// The map is reused, so clearing it after every row, including rows cut short by a
			// null, stops values leaking into the next row.
			variableMap.clear();
			
		}

		return expResult;
	}

	// Parses without evaluating or using the function mapper and collects tokens in parse-tree
	// order; a variable used twice is listed twice, and parse results of unhandled types add
	// nothing.
	public List<String> getExpressionVariables(String expressionString)
			throws EXPException {
		List<String> expressionTokens = new ArrayList<String>();

		ExpressionEvaluatorImpl evaluator = new ExpressionEvaluatorImpl();
		Object obj = null;

		try {
			obj = evaluator.parseExpressionString(expressionString);
		} catch (ELException e) {
			throw new EXPException(
					"ALC-EXP-001-008",
					new String[] { expressionString, e.getMessage() }, e);
		}

		populateExpressionVariables(expressionTokens, obj);

		return expressionTokens;
	}

	/**
	 * Finds out all the variables/ Token used in the expression and populates
	 * those Variables/ Token in the list expressionTokens.
	 * 
	 * @param expressionTokens
	 * @param obj
	 */
	private void populateExpressionVariables(List<String> expressionTokens,
			Object obj) {
		// Named and complex values (such as a.b) each contribute their whole expression string as
		// one token, so tokens are the text as written; unhandled node types such as literals add
		// nothing.
		if (obj instanceof NamedValue) {
			expressionTokens.add(((NamedValue) obj).getExpressionString());
		} else if (obj instanceof BinaryOperatorExpression) {
			// The first operand is held apart from the following operands, so both are visited to
			// keep tokens in source order.
			BinaryOperatorExpression binaryOperatorExpression = (BinaryOperatorExpression) obj;
			populateExpressionVariables(expressionTokens,
					binaryOperatorExpression.getExpression());
			List<Expression> expressions = binaryOperatorExpression
					.getExpressions();

			for (Expression exp : expressions) {
				populateExpressionVariables(expressionTokens, exp);
			}
		} else if (obj instanceof ExpressionString) {
			Object[] objarr = ((ExpressionString) obj).getElements();
			for (Object tokenObj : objarr) {
				populateExpressionVariables(expressionTokens, tokenObj);
			}

		} else if (obj instanceof ConditionalExpression) {
			ConditionalExpression condexpression = (ConditionalExpression) obj;
			populateExpressionVariables(expressionTokens,
					condexpression.getCondition());
			populateExpressionVariables(expressionTokens,
					condexpression.getTrueBranch());
			populateExpressionVariables(expressionTokens,
					condexpression.getFalseBranch());

		} else if (obj instanceof ComplexValue) {
			expressionTokens.add(((ComplexValue) obj).getExpressionString());
		} else if (obj instanceof UnaryOperatorExpression) {

			UnaryOperatorExpression expression = (UnaryOperatorExpression) obj;
			populateExpressionVariables(expressionTokens,
					expression.getExpression());
		} else if (obj instanceof FunctionInvocation) {
			// Only the arguments are searched; the function name itself is never collected.
			List<Object> argList = ((FunctionInvocation) obj).getArgumentList();
			for (Object arg : argList) {
				populateExpressionVariables(expressionTokens, arg);
			}
		}
	}
		
	
	/**
	 * This method is used to expand a collection and bring it to flattened form
	 * For input values with multiple collections, all possible combinations are
	 * considered and each collection element can be replicated in case
	 * expression has variables from other collections
	 * 
	 * @param variableDataList
	 * @return
	 * @throws EXPException
	 */
	@SuppressWarnings("unchecked")
	private List<List<Serializable>> flattenVariableList(
			List<Object> variableDataList) throws EXPException {

		// Rows are built recursively: each List variable is replaced by its i-th element, scalars
		// are copied into every candidate row, and each candidate is flattened again until no List
		// remains. For a = [[1,2],[3]] and b = [10,20] the rows are [1,10], [2,10], [3,20], the
		// same depth-first order populateResultList fills.
		List<List<Serializable>> resultVariableList = new ArrayList<List<Serializable>>();
	
		boolean nestedListPresent = false;
		int collectionSize = 0;
		for (Object variableData : variableDataList) {
			if (variableData instanceof List<?>) {
				nestedListPresent = true;
				// collectionSize ends as the size of the last List in the row; a shorter List
				// raises ALC-EXP-001-011 at position i, and elements past that size in a longer
				// one are not visited.
				collectionSize = ((List) variableData).size();
			}
		}
		if (nestedListPresent) {
			for (int i = 0; i < collectionSize; i++) {
				List<Object> nestedVariableDataList = new ArrayList<Object>();
				for (Object variableData : variableDataList) {
					if (variableData instanceof List<?>) {
						if (((List<?>) variableData).size() > i){
							nestedVariableDataList.add(((List<?>) variableData).get(i));
						} else {
							  MessageLogger.logMessage(getClass(),
										LogLevels.LOG_ERROR,
										"ALC-EXP-001-011");
							  throw new EXPException("ALC-EXP-001-011");
						}							
					} else {
						nestedVariableDataList.add(variableData);
					}
				}
				List<List<Serializable>> flattenedVariableDataList = flattenVariableList(nestedVariableDataList);
				resultVariableList.addAll(flattenedVariableDataList);
			}
		} else {
			List<Serializable> flattenedVariableDataList = new ArrayList<Serializable>();
			for (Object variableData : variableDataList) {
				// Nulls are kept at the leaf level so the per-row evaluation can mark that row
				// null, but any other value that is not Serializable raises ALC-EXP-001-014.
				if ((variableData != null) && (!(variableData instanceof Serializable))) {
					MessageLogger
							.logMessage(getClass(), LogLevels.LOG_ERROR,
									"ALC-EXP-001-014");
					throw new EXPException(
							"ALC-EXP-001-014");
				}
				flattenedVariableDataList.add((Serializable) variableData);
			}
			resultVariableList.add(flattenedVariableDataList);
		}
		return resultVariableList;
	}
	
	// evaluateExpression and evaluateExpressions each call this once per call and load the input
	// into the result; the collection path also needs it to implement VariableValidator.
	public EXPVariableResolver createVariableResolver(){
		return new DefaultVariableResolver();
	}
	
	public FunctionMapper getFunctionMapper() {
		return functionMapper;
	}

	public void setFunctionMapper(FunctionMapper functionMapper) {
		this.functionMapper = functionMapper;
	}

	// Set by bindFunctionMapper or setFunctionMapper and cleared by unbindFunctionMapper; read by
	// validateExpression and by every evaluate call in this class.
	protected FunctionMapper functionMapper;

}
