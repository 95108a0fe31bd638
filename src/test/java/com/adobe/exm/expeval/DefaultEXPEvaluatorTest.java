/*
 * Tests DefaultEXPEvaluator on ${...} expressions over a map of Serializable values. The tests
 * cover arithmetic, nested map access, text around an expression, batch evaluation, arithmetic on
 * lists, function calls through a bound function mapper, listing variables, and the codes and
 * messages of failures. data builds a fresh map on each call, so no test sees another test's
 * changes.
 */
package com.adobe.exm.expeval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adobe.exm.exception.EXPException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class DefaultEXPEvaluatorTest {

	private final DefaultEXPEvaluator evaluator = new DefaultEXPEvaluator();

	private static HashMap<String, Serializable> data() {
		HashMap<String, Serializable> cust = new HashMap<String, Serializable>();
		cust.put("name", "Bob");
		cust.put("lines", new ArrayList<Integer>(Arrays.asList(10, 20)));
		HashMap<String, Serializable> data = new HashMap<String, Serializable>();
		data.put("a", 2);
		data.put("b", 3);
		data.put("cust", cust);
		data.put("items", new ArrayList<Integer>(Arrays.asList(1, 2, 3)));
		data.put("pair", new ArrayList<Integer>(Arrays.asList(1, 2)));
		return data;
	}

	@Test
	public void evaluatesOverMapData() throws Exception {
		// The Integer inputs 2 and 3 sum to a Long, 5L.
		assertEquals(5L, evaluator.evaluateExpression("${a + b}", data()));
		assertEquals("Bob", evaluator.evaluateExpression("${cust.name}", data()));
		// Text outside ${} is kept, so the result is a string.
		assertEquals("Dear Bob,", evaluator.evaluateExpression("Dear ${cust.name},", data()));

		HashMap<String, String> set = new HashMap<String, String>();
		set.put("sum", "${a * b}");
		set.put("broken", "${a +}");
		HashMap<String, Serializable> results = evaluator.evaluateExpressions(set, data());
		assertEquals(6L, results.get("sum"));
		// A failing expression is left out of the batch results rather than aborting the batch.
		assertFalse(results.containsKey("broken"));
	}

	@Test
	public void evaluatesListVariablesPerElement() throws Exception {
		// A list plus a number adds the number to each element: 1+3, 2+3 and 3+3.
		assertEquals(Arrays.asList(4L, 5L, 6L), evaluator.evaluateExpression("${items + b}", data()));
		// Two lists of equal length add pairwise: 10+1 and 20+2.
		assertEquals(Arrays.asList(11L, 22L), evaluator.evaluateExpression("${cust.lines + pair}", data()));
		// Indexing returns the element unchanged, as the Integer 20 and not a Long.
		assertEquals(20, evaluator.evaluateExpression("${cust.lines[1]}", data()));
		try {
			// Lists of lengths 3 and 2 cannot pair up, so this fails with ALC-EXP-001-012.
			evaluator.evaluateExpression("${items + pair}", data());
			fail();
		} catch (EXPException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("ALC-EXP-001-012: "));
		}
	}

	@Test
	public void callsFunctionsThroughTheMapper() throws Exception {
		// fn: functions resolve only through the bound mapper.
		evaluator.bindFunctionMapper(new DefaultFunctionMapper());
		String now = (String) evaluator.evaluateExpression("${fn:getCurrentTimestamp()}", data());
		// Checks only for an hh:mm:ss time between spaces.
		assertTrue(now, now.matches(".* \\d\\d:\\d\\d:\\d\\d .*"));
		evaluator.validateExpression("${fn:getCurrentTimestamp()}");
		try {
			// An unknown function fails with ALC-EXP-001-003.
			evaluator.evaluateExpression("${fn:noSuchFunction()}", data());
			fail();
		} catch (EXPException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("ALC-EXP-001-003: "));
		}
	}

	@Test
	public void listsTheVariablesOfAnExpression() throws Exception {
		// Variables are listed in order of appearance with repeats kept, including those inside
		// the conditional and the function arguments. The function name fn:f is not listed.
		assertEquals(Arrays.asList("a", "cust.name", "items[0]", "a", "b"),
				evaluator.getExpressionVariables("${a + cust.name + items[0] + (a > 1 ? fn:f(b) : 0)}"));
	}

	@Test
	public void reportsErrorsWithTheirCodes() throws Exception {
		// Empty text gives ALC-EXP-001-009. Text without ${ } and a syntax error both give 008.
		String[][] cases = { { "", "ALC-EXP-001-009" }, { "a + b", "ALC-EXP-001-008" }, { "${a +}", "ALC-EXP-001-008" } };
		for (String[] c : cases) {
			try {
				evaluator.validateExpression(c[0]);
				fail(c[0]);
			} catch (EXPException e) {
				assertTrue(e.getMessage(), e.getMessage().startsWith(c[1] + ": "));
			}
		}
		try {
			evaluator.evaluateExpression("${a +}", data());
			fail();
		} catch (EXPException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("ALC-EXP-001-008: Invalid expression ${a +}: "));
		}
		try {
			evaluator.evaluateExpression("${unknown.name}", data());
			fail();
		} catch (EXPException e) {
			// An unknown variable resolves to null, which fails with 001-007 and exactly this
			// message.
			assertEquals("ALC-EXP-001-007: The result of expression ${unknown.name} is null or not serializable.", e.getMessage());
		}
	}

	@Test
	public void messageKeepsBackslashesOfArguments() {
		try {
			evaluator.validateExpression("C:\\letters\\");
			fail();
		} catch (EXPException e) {
			// The expression's backslashes appear unchanged in the message.
			assertEquals("ALC-EXP-001-008: Invalid expression C:\\letters\\: Does not start with '${' or end with '}'", e.getMessage());
		}
	}
}
