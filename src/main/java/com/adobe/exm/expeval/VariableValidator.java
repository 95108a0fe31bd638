package com.adobe.exm.expeval;

import com.adobe.exm.exception.EXPException;

import java.util.List;

/**
 * Validator to be implemented by Customer Variable Resolver
 *
 */
public interface VariableValidator {
    /**
     * @param variableNames Set of variable names for which collection data present in
     * corresponding input variablizable data will be evaluated through this expression.
     * Method returns true if collection data present in corresponding input 
     * variablizables fulfills following criteria.
     * 1. Size of the collection should be same.
     * 2. Collection element present at same position in different arrays has same correlationId (its optional)
     * 3. Collection elements are of same type among each other
     * 
     * @return boolean
     */
    boolean validateVariableHierarchy(List<String> variableNames) throws EXPException;
}
