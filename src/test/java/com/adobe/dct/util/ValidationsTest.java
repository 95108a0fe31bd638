/*
 * Tests Validations.validateDataDictionary by building one valid dictionary, breaking one rule at
 * a time and checking that the DCTException message starts with the expected code. valid returns a
 * fresh tree on every call, so each case edits its own copy. The positions under the root are
 * fixed (0 name, 1 kind, 2 total, 3 lines), and child reaches them by index. The last two tests
 * pin the full message text, including how a backslash in a binding or a name appears in it.
 */
package com.adobe.dct.util;

import static com.adobe.dct.transfer.DataDictionaryElementType.COLLECTION;
import static com.adobe.dct.transfer.DataDictionaryElementType.COMPOSITE;
import static com.adobe.dct.transfer.DataDictionaryElementType.NUMBER;
import static com.adobe.dct.transfer.DataDictionaryElementType.STRING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adobe.dct.exception.DCTException;
import com.adobe.dct.transfer.BindingElement;
import com.adobe.dct.transfer.DataDictionary;
import com.adobe.dct.transfer.DataDictionaryElement;
import com.adobe.dct.transfer.DataDictionaryElementSubType;
import com.adobe.dct.transfer.DataDictionaryElementType;
import com.adobe.dct.transfer.DataDictionaryType;
import com.adobe.exm.expeval.DefaultEXPEvaluator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.function.Consumer;

import org.junit.Test;

public class ValidationsTest {

	/**
	 * Every element gets the path "root." plus its name whatever its depth, reference and display
	 * names equal to its name, and a mutable child list that tests add to.
	 */
	private static DataDictionaryElement element(String name, DataDictionaryElementType type, String binding,
			DataDictionaryElement... children) {
		DataDictionaryElement e = new DataDictionaryElement();
		e.setName(name);
		e.setPath("root." + name);
		e.setReferenceName(name);
		e.setDisplayName(name);
		e.setElementType(type);
		// A null binding string gives no binding element at all.
		e.setBinding(binding == null ? null : new BindingElement(binding));
		e.setChildElements(new ArrayList<DataDictionaryElement>(Arrays.asList(children)));
		return e;
	}

	/** root { name, kind (enum), total (computed), lines [ item { amount } ] } */
	private static DataDictionary valid() {
		// An enum string with the value set a and b. Clearing the set breaks rule 039.
		DataDictionaryElement kind = element("kind", STRING, "/root/kind");
		kind.setElementSubType(DataDictionaryElementSubType.ENUM);
		kind.setValueSet(new ArrayList<String>(Arrays.asList("a", "b")));
		// Computed and unbound. Its expression uses the name element.
		DataDictionaryElement total = element("total", NUMBER, null);
		total.setComputed(true);
		total.setExpression("${name}");
		DataDictionaryElement lines = element("lines", COLLECTION, "/root/lines");
		// The collection holds one composite item element whose child uses the relative binding
		// "amount".
		lines.setCollectionElement(element("item", COMPOSITE, null, element("amount", NUMBER, "amount")));
		DataDictionary dd = new DataDictionary();
		// Contains no spaces, so it passes the name checks that " " and "a b" break.
		dd.setName("Orders_1");
		dd.setDDElements(new ArrayList<DataDictionaryElement>(Arrays.asList(
				element("root", COMPOSITE, null, element("name", STRING, "/root/name"), kind, total, lines))));
		return dd;
	}

	private static DataDictionaryElement child(DataDictionary dd, int i) {
		return dd.getDDElements().get(0).getChildElements().get(i);
	}

	private static void validate(DataDictionary dd) throws DCTException {
		// Expressions that use a variable in this set fail with ALC-DCT-003-031, as the "gone"
		// case below shows.
		Validations.validateDataDictionary(dd, new DefaultEXPEvaluator(), Collections.singleton("gone"));
	}

	private static void fails(String code, Consumer<DataDictionary> change) {
		DataDictionary dd = valid();
		change.accept(dd);
		try {
			validate(dd);
			// fail throws an AssertionError, which the catch does not take, so a validation that
			// passes ends the test.
			fail("no " + code);
		} catch (DCTException e) {
			// Matching the code plus ": " keeps one code from matching a longer code that starts
			// with it. The full message is shown on a mismatch.
			assertTrue(e.getMessage(), e.getMessage().startsWith(code + ": "));
		}
	}

	@Test
	public void acceptsAValidDictionary() throws Exception {
		validate(valid());
		DataDictionary old = valid();
		old.setVersion("1.0");
		// A version 1.0 dictionary and a SYSTEM dictionary are both accepted with the name element
		// unbound, while rule 033 rejects that in the default case.
		child(old, 0).setBinding(null);
		validate(old);
		DataDictionary system = valid();
		system.setDictionaryType(DataDictionaryType.SYSTEM);
		child(system, 0).setBinding(null);
		validate(system);
	}

	@Test
	public void rejectsEachBrokenRule() {
		// A blank name and a name with a space break different rules.
		fails("ALC-DCT-002-002", dd -> dd.setName(" "));
		fails("ALC-DCT-002-024", dd -> dd.setName("a b"));
		// The root list must hold exactly one element, and that element must be composite.
		fails("ALC-DCT-002-035", dd -> dd.getDDElements().clear());
		fails("ALC-DCT-002-036", dd -> dd.getDDElements().add(element("x", COMPOSITE, null)));
		fails("ALC-DCT-002-020", dd -> dd.getDDElements().get(0).setElementType(STRING));
		fails("ALC-DCT-002-060", dd -> dd.setExtendedProperties(new HashMap<String, String>(Collections.singletonMap("", "v"))));
		fails("ALC-DCT-002-009", dd -> child(dd, 0).setName(""));
		fails("ALC-DCT-002-037", dd -> child(dd, 0).setName("a-b"));
		fails("ALC-DCT-002-025", dd -> child(dd, 0).setElementType(null));
		fails("ALC-DCT-002-033", dd -> child(dd, 0).setBinding(null));
		// 066 is raised for a binding without the leading "/" and for one that names only "/root".
		// 065 is raised for a binding under another root. 064 is raised for the dot and slash mix
		// and, further down, for a backslash.
		fails("ALC-DCT-002-066", dd -> child(dd, 0).setBinding(new BindingElement("root/name")));
		fails("ALC-DCT-002-066", dd -> child(dd, 0).setBinding(new BindingElement("/root")));
		fails("ALC-DCT-002-065", dd -> child(dd, 1).setBinding(new BindingElement("/other/kind")));
		fails("ALC-DCT-002-064", dd -> { child(dd, 0).setBinding(new BindingElement("order.name")); child(dd, 1).setBinding(new BindingElement("order/kind")); });
		// The root itself may not be computed.
		fails("ALC-DCT-002-031", dd -> dd.getDDElements().get(0).setComputed(true));
		// A computed element may not be required, must have an expression and may not be bound.
		fails("ALC-DCT-002-027", dd -> child(dd, 2).setRequired(true));
		fails("ALC-DCT-002-030", dd -> child(dd, 2).setExpression(null));
		fails("ALC-DCT-002-040", dd -> child(dd, 2).setBinding(new BindingElement("/root/total")));
		// The enum subtype is refused on the collection, and a number enum that contains "x"
		// breaks rule 067.
		fails("ALC-DCT-002-029", dd -> child(dd, 3).setElementSubType(DataDictionaryElementSubType.ENUM));
		fails("ALC-DCT-002-039", dd -> child(dd, 1).setValueSet(null));
		fails("ALC-DCT-002-067", dd -> { child(dd, 1).setElementType(NUMBER); child(dd, 1).setValueSet(Arrays.asList("1", "x")); });
		// Reference names must be non-empty, unique and free of "." (codes 054, 055 and 056).
		fails("ALC-DCT-002-054", dd -> child(dd, 0).setReferenceName(""));
		fails("ALC-DCT-002-055", dd -> child(dd, 1).setReferenceName("name"));
		fails("ALC-DCT-002-056", dd -> child(dd, 0).setReferenceName("a.b"));
		// An extended property key may not be null on an element, and an empty key at dictionary
		// level breaks 060.
		fails("ALC-DCT-002-061", dd -> child(dd, 0).setExtendedProperties(Collections.singletonMap((String) null, "v")));
		// The display-name cases are run with version 1.5 set: a missing name, a duplicate and a
		// name with a space each fail.
		fails("ALC-DCT-002-026", dd -> { dd.setVersion("1.5"); child(dd, 0).setDisplayName(null); });
		fails("ALC-DCT-002-028", dd -> { dd.setVersion("1.5"); child(dd, 1).setDisplayName("name"); });
		fails("ALC-DCT-002-034", dd -> { dd.setVersion("1.5"); child(dd, 0).setDisplayName("a b"); });
		// The 003 codes come from the expression checks: first a variable from the excluded set,
		// then a syntax error.
		fails("ALC-DCT-003-031", dd -> child(dd, 2).setExpression("${gone + 1}"));
		fails("ALC-DCT-003-017", dd -> child(dd, 2).setExpression("${name +}"));
		// A composite with no children and a collection with no collection element both break 032.
		fails("ALC-DCT-002-032", dd -> dd.getDDElements().get(0).getChildElements().add(element("empty", COMPOSITE, null)));
		fails("ALC-DCT-002-032", dd -> child(dd, 3).setCollectionElement(null));
		fails("ALC-DCT-002-025", dd -> child(dd, 3).getCollectionElement().setElementType(null));
		// The collection's item element may not be required.
		fails("ALC-DCT-002-038", dd -> child(dd, 3).getCollectionElement().setRequired(true));
		// Two siblings with the same name break 041.
		fails("ALC-DCT-002-041", dd -> child(dd, 1).setName("name"));
	}

	@Test
	public void messageNamesTheElementAndTheCharacter() {
		DataDictionary dd = valid();
		// The Java literal holds one backslash, and the expected message names it as the
		// disallowed character.
		child(dd, 0).setBinding(new BindingElement("/root\\name"));
		try {
			validate(dd);
			fail();
		} catch (DCTException e) {
			assertEquals("ALC-DCT-002-064: The binding of data dictionary element name at root.name contains the character \\, which is not allowed.",
					e.getMessage());
		}
	}

	@Test
	public void messageKeepsBackslashesOfArguments() {
		DataDictionary dd = valid();
		// The message must show the name's backslash unchanged rather than treat it as an escape.
		child(dd, 0).setName("C:\\name");
		try {
			validate(dd);
			fail();
		} catch (DCTException e) {
			assertEquals("ALC-DCT-002-037: The name of data dictionary element C:\\name at root.name may contain only letters, digits and '_'.",
					e.getMessage());
		}
	}
}
