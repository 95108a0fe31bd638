/*
 * Streams a Java value tree as JSON through a Sling JSONWriter. The write method sends maps to
 * object output, lists to array output and everything else to a single scalar, and calls write
 * again for each nested entry or element. A JSONException is wrapped in an unchecked
 * RuntimeException.
 */
package com.adobe.aem.dermis.util;

import java.io.Writer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.sling.commons.json.JSONException;
import org.apache.sling.commons.json.io.JSONWriter;

/**
 * <p>SlingJSONWriter class.</p>
 *
 *
 */
public class SlingJSONWriter {

	private final JSONWriter writer;
	
	public SlingJSONWriter(Writer writer){
		this.writer = new JSONWriter(writer);
	}
	
    public void write(Object value) {
		try {
			if (value instanceof Map) {
				writeProperties((Map)(value));
			} else if (value instanceof List) {
				writeStream((List<?>)(value));
			} else {
				writeValue(value);
			}
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	private void writeProperties(Map map) throws JSONException {
		this.writer.object();	
		
		Set<Map.Entry> entries = map.entrySet();
		for (Map.Entry<String, Object> entry : entries) {
			this.writer.key(entry.getKey());
			// Recursing through write lets nested maps and lists become nested JSON objects and
			// arrays.
			this.write(entry.getValue());
		}
		this.writer.endObject();
	}

	private void writeStream(List<?> valueList) throws JSONException {
		this.writer.array();
		
		Iterator<?> iterator = valueList.iterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			write(object);
		}
		this.writer.endArray();
	}
	
	private void writeValue(Object value) throws JSONException {
		// Scalars pass through ValueUtil.getFormattedValue first, so dates become ISO 8601 strings
		// and byte arrays become Base64 text before the writer sees them.
		this.writer.value(ValueUtil.getFormattedValue(value));
	}
	
	@SuppressWarnings("unused")
	private void writeObject(String type, Object value) throws JSONException{
		this.writer.object();
		this.writer.key("$" + type);
		this.writer.value(value);
		this.writer.endObject();
	}	
}
