/*
 * Registered as an immediate OSGi service under FunctionMapper, so the EL evaluator can call
 * CustomFunctions methods from expressions.
 */
package com.adobe.exm.expeval;

import com.adobe.dct.util.CustomFunctions;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import javax.servlet.jsp.el.FunctionMapper;

import org.apache.felix.scr.annotations.Component;
import org.apache.felix.scr.annotations.Service;

/**
 * Maps the functions of expressions, e.g. ${fn:getCurrentTimestamp()}, to the public static
 * methods of CustomFunctions. A function is found by its local name; the prefix is not looked at.
 */
@Component(immediate = true)
@Service(FunctionMapper.class)
public class DefaultFunctionMapper implements FunctionMapper {

	/**
	 * @return the method of that name, or null if CustomFunctions has none
	 */
	public Method resolveFunction(String prefix, String localName) {
		// Takes the first static method with that name in getMethods order, which Java leaves
		// unspecified, so overloads are never told apart by their arguments.
		for (Method method : CustomFunctions.class.getMethods()) {
			if (method.getName().equals(localName) && Modifier.isStatic(method.getModifiers())) {
				return method;
			}
		}
		return null;
	}
}
