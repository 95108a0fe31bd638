/*
 * Checks DBUtils helpers. These turn a dotted data-dictionary path into its canonical form, read
 * request parameters with defaults, give state display names, pick localisation info by locale,
 * and find or create children in the control data of an XML document. The request is a dynamic
 * proxy whose every method returns the parameter map, so the tests pass only if getParameter reads
 * its value from what the request hands back.
 */
package com.adobe.icc.dbforms.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adobe.dct.exception.DCTException;
import com.adobe.dct.transfer.DataDictionary;
import com.adobe.dct.transfer.DataDictionaryElement;
import com.adobe.dct.transfer.DataDictionaryElementType;
import com.adobe.icc.dbforms.obj.LocalizationResourceInfo;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.dom4j.Element;
import org.junit.Test;

public class DBUtilsTest {

	/**
	 * The children are kept as a fixed-size list over the varargs array.
	 */
	private static DataDictionaryElement element(String name, DataDictionaryElementType type, DataDictionaryElement... children) {
		DataDictionaryElement e = new DataDictionaryElement();
		e.setName(name);
		e.setElementType(type);
		e.setChildElements(Arrays.asList(children));
		return e;
	}

	/**
	 * Passes only if createCanonicalPath throws DCTException with a message starting with the
	 * code, a colon and a space.
	 */
	private static void assertFails(String code, String path, DataDictionary dd) {
		try {
			DBUtils.createCanonicalPath(path, dd);
			fail(code);
		} catch (DCTException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith(code + ": "));
		}
	}

	@Test
	public void createsCanonicalPathThroughACollection() throws Exception {
		DataDictionaryElement lines = element("lines", DataDictionaryElementType.COLLECTION);
		lines.setCollectionElement(element("line", DataDictionaryElementType.COMPOSITE,
				element("amount", DataDictionaryElementType.NUMBER)));
		DataDictionary dd = new DataDictionary();
		dd.setDDElements(Arrays.asList(element("Orders", DataDictionaryElementType.COMPOSITE,
				element("customer", DataDictionaryElementType.COMPOSITE, element("name", DataDictionaryElementType.STRING)), lines)));

		// lines is a collection, so its segment gains [] and the path continues through its
		// collection element to amount, while composite segments stay as written.
		assertEquals("Orders.lines[].amount", DBUtils.createCanonicalPath("Orders.lines.amount", dd));
		assertEquals("Orders.customer.name", DBUtils.createCanonicalPath("Orders.customer.name", dd));
		// A null dictionary, a null path and a root that is not in the dictionary each fail with
		// their own code.
		assertFails("ALC-DCT-002-001", "Orders", null);
		assertFails("ALC-DCT-002-043", null, dd);
		assertFails("ALC-DCT-002-044", "Invoices.lines", dd);
	}

	@Test
	public void readsParametersStatesLocalesAndControlData() {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("fileName", new String[] { "a.pdf" });
		params.put("blank", new String[] { " " });
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (proxy, method, args) -> params);
		assertEquals("a.pdf", DBUtils.getParameter("fileName", request, "x"));
		// A value that is only whitespace counts as missing and gives the default, as an absent
		// key does.
		assertEquals("x", DBUtils.getParameter("blank", request, "x"));
		assertEquals("x", DBUtils.getParameter("missing", request, "x"));

		assertEquals("ReadyToPublish", DBUtils.getDisplayName(DBConstants.STATE_READY_TO_PUBLISH));
		// STATE_ACTIVE has no display name, so an empty string comes back.
		assertEquals("", DBUtils.getDisplayName(DBConstants.STATE_ACTIVE));

		LocalizationResourceInfo en = new LocalizationResourceInfo();
		en.setLocale("en");
		LocalizationResourceInfo fr = new LocalizationResourceInfo();
		fr.setLocale("fr");
		// The entry with the matching locale is returned as the same object, and no match gives
		// null.
		assertSame(fr, DBUtils.getLocalizationResourceInfo(Arrays.asList(en, fr), "fr"));
		assertNull(DBUtils.getLocalizationResourceInfo(Arrays.asList(en, fr), "de"));

		XMLHelperUtil data = new XMLHelperUtil("<xfa:data xmlns:xfa='http://www.xfa.org/schema/xfa-data/1.0/'><letter>"
				+ "<icc:icc xmlns:icc='http://www.adobe.com/icc'/></letter></xfa:data>");
		// The root is the icc:icc element inside the letter under the xfa data element.
		Element icc = DBUtils.getControlDataRoot(data);
		assertEquals("icc:icc", icc.getQualifiedName());
		// The first call creates meta and the second returns that same element, so icc ends with
		// exactly one child.
		Element meta = DBUtils.getChildNode(icc, "meta");
		assertSame(meta, DBUtils.getChildNode(icc, "meta"));
		assertEquals(1, icc.elements().size());
	}
}
