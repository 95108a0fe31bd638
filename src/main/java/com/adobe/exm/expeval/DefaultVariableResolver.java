/*
 * resolveVariable first tries a map input's whole key, then splits the name with parse and follows
 * the steps with walk. It falls back to collectByPrefix when the first name is no key.
 * validateVariableHierarchy resolves each name the same way and hands the list values to
 * sameShape, which compares them level by level. The only state is inputData, so setInputData must
 * come before resolving, and one instance serves one input at a time.
 */
package com.adobe.exm.expeval;

import com.adobe.exm.exception.EXPException;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.el.ELException;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Resolves variables against input data that is a map of variable names to values, or else a bean
 * whose properties are the variables.
 * 
 * A name may be a whole variable text as the evaluator's pre-scan asks for it, e.g. "cust.name",
 * "items[0]" or "cust[\"first name\"]": the first name is looked up in the input data, and each
 * further step reads a map entry, a list or array element, or a bean property. Unknown variables
 * resolve to null.
 * 
 * When evaluating collections element by element, the evaluator hands in a map keyed by whole
 * variable texts, e.g. {"cust.items" : 3}, and EL then asks for "cust" alone. Such a name resolves
 * to a map built from those keys, here {"items" : 3}, from which EL reads the rest of the path.
 */
public class DefaultVariableResolver implements EXPVariableResolver, VariableValidator {

	/**
	 * Null until setInputData is called; until then every name resolves to null.
	 */
	private Serializable inputData;

	public void setInputData(Serializable inputData) {
		this.inputData = inputData;
	}

	public Object resolveVariable(String name) throws ELException {
		if (inputData == null || name == null) {
			return null;
		}
		if (inputData instanceof Map) {
			Map<?, ?> data = (Map<?, ?>) inputData;
			// A whole key wins over parsing, e.g. a key "cust.name" is returned before cust and
			// then name are walked.
			if (data.containsKey(name)) {
				return data.get(name);
			}
			List<Object> steps = parse(name);
			if (steps == null) {
				return null;
			}
			String base = (String) steps.get(0);
			if (data.containsKey(base)) {
				// walk gets only the further steps, e.g. for "cust.name" it walks data.get("cust")
				// with ["name"].
				return walk(data.get(base), steps.subList(1, steps.size()));
			}
			return collectByPrefix(data, base);
		}
		List<Object> steps = parse(name);
		// For a bean input the first name is a step as well, read as a property of inputData.
		return steps == null ? null : walk(inputData, steps);
	}

	/**
	 * The list variables among the names must be of equal size, and so must the lists found at the
	 * same position inside them. The elements of each list must be either all lists or all single
	 * values (nulls aside).
	 */
	public boolean validateVariableHierarchy(List<String> variableNames) throws EXPException {
		// Only list values are compared; single values and nulls are skipped.
		List<List<?>> lists = new ArrayList<List<?>>();
		for (String variableName : variableNames) {
			Object value;
			try {
				value = resolveVariable(variableName);
			} catch (ELException e) {
				return false;
			}
			if (value instanceof List) {
				lists.add((List<?>) value);
			}
		}
		return sameShape(lists);
	}

	private static boolean sameShape(List<List<?>> lists) {
		// No lists, e.g. when all names hold single values, counts as valid; this also ends the
		// recursion.
		if (lists.isEmpty()) {
			return true;
		}
		int size = lists.get(0).size();
		for (List<?> list : lists) {
			if (list.size() != size) {
				return false;
			}
			boolean nested = false;
			boolean single = false;
			for (Object element : list) {
				if (element instanceof List) {
					nested = true;
				} else if (element != null) {
					single = true;
				}
			}
			// Nulls are neutral: [[x], null] passes, while [[x], y] mixes a list with a single
			// value and fails.
			if (nested && single) {
				return false;
			}
		}
		// Then recurses per index, e.g. [[1,2],[3]] and [[4,5],[6]] compare [1,2] with [4,5], then
		// [3] with [6].
		for (int i = 0; i < size; i++) {
			List<List<?>> nestedLists = new ArrayList<List<?>>();
			for (List<?> list : lists) {
				if (list.get(i) instanceof List) {
					nestedLists.add((List<?>) list.get(i));
				}
			}
			if (!sameShape(nestedLists)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Splits a variable text into its first name (a String) and its further steps: a String for
	 * ".name" or ["name"], a Long for [n]. Null if the text has any other form, e.g. an index that
	 * is itself a variable.
	 */
	private static List<Object> parse(String name) {
		List<Object> steps = new ArrayList<Object>();
		// The first name runs up to the first '.' or '['; a text with neither is a single step.
		int pos = nextStep(name, 0);
		steps.add(name.substring(0, pos));
		while (pos < name.length()) {
			if (name.charAt(pos) == '.') {
				int end = nextStep(name, pos + 1);
				steps.add(name.substring(pos + 1, end));
				pos = end;
			} else if (pos + 1 < name.length() && name.charAt(pos + 1) == '"') {
				StringBuilder key = new StringBuilder();
				int i = pos + 2;
				while (i < name.length() && name.charAt(i) != '"') {
					if (name.charAt(i) == '\\' && i + 1 < name.length()) {
						i++;
					}
					key.append(name.charAt(i++));
				}
				// A quote that is never closed, or is not followed by ']', rejects the whole text.
				if (i + 1 >= name.length() || name.charAt(i + 1) != ']') {
					return null;
				}
				steps.add(key.toString());
				pos = i + 2;
			} else {
				int end = name.indexOf(']', pos);
				if (end == -1) {
					return null;
				}
				try {
					// A numeric index is trimmed, e.g. "[ 2 ]" gives 2L; an index such as [i]
					// fails Long.valueOf and rejects the text.
					steps.add(Long.valueOf(name.substring(pos + 1, end).trim()));
				} catch (NumberFormatException e) {
					return null;
				}
				pos = end + 1;
			}
		}
		return steps;
	}

	/**
	 * Returns the index of the next '.' or '[' at or after from, or the length when there is none;
	 * nextStep("cust.name", 0) is 4.
	 */
	private static int nextStep(String name, int from) {
		int pos = from;
		while (pos < name.length() && name.charAt(pos) != '.' && name.charAt(pos) != '[') {
			pos++;
		}
		return pos;
	}

	private static Object walk(Object value, List<Object> steps) {
		for (Object step : steps) {
			if (value == null) {
				return null;
			}
			if (value instanceof Map) {
				// Maps are read with the step itself, so "m[1]" finds only a key equal to Long 1.
				value = ((Map<?, ?>) value).get(step);
			} else if (step instanceof Long && value instanceof List) {
				int index = ((Long) step).intValue();
				List<?> list = (List<?>) value;
				// An index outside 0 to size-1 gives null instead of throwing.
				value = index >= 0 && index < list.size() ? list.get(index) : null;
			} else if (step instanceof Long && value.getClass().isArray()) {
				int index = ((Long) step).intValue();
				value = index >= 0 && index < Array.getLength(value) ? Array.get(value, index) : null;
			} else if (step instanceof String) {
				try {
					value = PropertyUtils.getSimpleProperty(value, (String) step);
				} catch (Exception e) {
					return null;
				}
			} else {
				// A Long step on anything other than a map, list or array ends the walk with null.
				return null;
			}
		}
		return value;
	}

	/**
	 * Builds the nested map of the entries whose keys are whole variable texts below base.
	 */
	@SuppressWarnings("unchecked")
	private static Object collectByPrefix(Map<?, ?> data, String base) {
		// Stays null until a key matches, so no match gives null, not an empty map.
		HashMap<Object, Object> root = null;
		for (Map.Entry<?, ?> entry : data.entrySet()) {
			if (!(entry.getKey() instanceof String)) {
				continue;
			}
			String key = (String) entry.getKey();
			// For base "cust", the keys "cust.items" and "cust[0]" qualify, but "cust" and
			// "customer.x" do not.
			if (key.length() <= base.length() || !key.startsWith(base) || nextStep(key, 0) != base.length()) {
				continue;
			}
			List<Object> steps = parse(key);
			if (steps == null) {
				continue;
			}
			if (root == null) {
				root = new HashMap<Object, Object>();
			}
			Map<Object, Object> node = root;
			// Middle steps become nested maps, e.g. "cust.addr.city" ends up under
			// root["addr"]["city"].
			for (int i = 1; i < steps.size() - 1; i++) {
				Object child = node.get(steps.get(i));
				if (!(child instanceof Map)) {
					child = new HashMap<Object, Object>();
					node.put(steps.get(i), child);
				}
				node = (Map<Object, Object>) child;
			}
			node.put(steps.get(steps.size() - 1), entry.getValue());
		}
		return root;
	}
}
