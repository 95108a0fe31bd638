/*
 * Carries one module of a rendered document: its bytes with mime type and tooltip, its module
 * type, id and moduleIdent, and an ancestry table. It also keeps page-break flags both as the
 * module's own values and as values within the containing document, along with list start and end
 * markers and an indentation level. The constructors differ only in whether they set the empty
 * flag, the ancestry and moduleIdent. Bytes can also be exchanged as boxed Byte arrays, and the
 * collection getters return the live lists and set held by the object.
 */
package com.adobe.icc.render.obj;

import com.adobe.icc.dbforms.obj.MimeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class Content implements Serializable {
	private static final long serialVersionUID = -1007770388652182720L;

	/**
	 * Each constant carries the lowercase string returned by getValue; for example, IMAGE gives
	 * image.
	 */
	public enum ModuleType {
		TEXT("text"), IMAGE("image"), CONTENT("content");

		private String value;

		private ModuleType(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	private ModuleType moduleType;

	private byte[] data;
	private String toolTip;
	private int moduleIdent;
	private MimeType mimeType;
	private String moduleId; // module ID
	private boolean empty; // true if module is empty
	/**
	 * One row per ancestry entry, each row two elements long; null when no ancestry was applied.
	 */
	private Object[][] lineage;
	private boolean originalNoPageBreak; // original value of "no page break" flag on
											// module
	private boolean originalKeepWithNext; // original value of "keep with next" flag on
											// module
	private boolean noPageBreak; // value of "no page break" flag in context of
									// containing document
	private boolean keepWithNext; // value of "keep with next" flag in context
									// of containing document

	private Set<String> parentKeepWithNext = new HashSet<String>();

	private List<Map<String, String>> listStartInfo = new ArrayList<Map<String, String>>();
	public static final String LIST_STYLE_KEY = "ListStyle";
	public static final String LIST_STYLE_TYPE_KEY = "ListStyleType";
	public static final String LIST_STYLE_COMPOUND_KEY = "ListStyleCompound";

	private List<String> listEndInfo = new ArrayList<String>();
	private double indentationLevel;
	
	private boolean skipListStyle = false;
	
	/**
	 * Marks the content non-empty and leaves lineage null and moduleIdent at 0.
	 */
	public Content(ModuleType moduleType, byte[] data, String toolTip, MimeType mimeType, String moduleId) {
		this.moduleType = moduleType;
		this.data = data;
		this.toolTip = toolTip;
		this.mimeType = mimeType;
		this.moduleId = moduleId;
		this.empty = false;
		this.lineage = null;
	}

	public Content(ModuleType moduleType, byte[] data, String toolTip, MimeType mimeType, String moduleId, boolean empty) {
		this.moduleType = moduleType;
		this.data = data;
		this.toolTip = toolTip;
		this.mimeType = mimeType;
		this.moduleId = moduleId;
		this.empty = empty;
		this.lineage = null;
	}

	public Content(ModuleType moduleType, byte[] data, String toolTip, MimeType mimeType, String moduleId, boolean empty, Vector<Object> ancestry) {
		// Delegates with moduleIdent 0.
		this(moduleType, data, toolTip, mimeType, moduleId, empty, ancestry, 0/* moduleIdent */);
	}

	public Content(ModuleType moduleType, byte[] data, String toolTip, MimeType mimeType, String moduleId, boolean empty, Vector<Object> ancestry, int moduleIdent) {
		this.moduleType = moduleType;
		this.data = data;
		this.toolTip = toolTip;
		this.mimeType = mimeType;
		this.moduleId = moduleId;
		this.empty = empty;
		this.lineage = null;
		this.moduleIdent = moduleIdent;
		// Fills lineage from ancestry as described at applyAncestry.
		applyAncestry(ancestry);
	}

	public ModuleType getModuleType() {
		return moduleType;
	}

	public void setModuleType(ModuleType moduleType) {
		this.moduleType = moduleType;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public String getToolTip() {
		return toolTip;
	}

	public void setToolTip(String toolTip) {
		this.toolTip = toolTip;
	}

	public MimeType getMimeType() {
		return mimeType;
	}

	public void setMimeType(MimeType mimeType) {
		this.mimeType = mimeType;
	}

	/**
	 * Returns a boxed copy, or null when data is null, so changes to the returned array never
	 * reach data.
	 */
	public Byte[] getDataArray() {
		if (this.data == null) return null;
		Byte[] dataArray = new Byte[this.data.length];
		for (int i = 0; i < this.data.length; i++) {
			dataArray[i] = this.data[i];
		}
		return dataArray;
	}

	/**
	 * Unboxes into a new byte array, and null clears data. A null element makes byteValue throw a
	 * NullPointerException.
	 */
	public void setDataArray(Byte[] dataArray) {
		if (dataArray == null) {
			this.data = null;
			return;
		}
		this.data = new byte[dataArray.length];
		for (int i = 0; i < dataArray.length; i++) {
			this.data[i] = dataArray[i].byteValue();
		}
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public boolean isEmpty() {
		return empty;
	}

	public void setEmpty(boolean empty) {
		this.empty = empty;
	}

	public Object[][] getLineage() {
		return lineage;
	}

	public void setLineage(Object[][] lineage) {
		// clone copies only the outer array, so the row arrays stay shared with the caller.
		this.lineage = lineage.clone();
	}

	public int getModuleIdent() {
		return moduleIdent;
	}

	public void setModuleIdent(int moduleIdent) {
		this.moduleIdent = moduleIdent;
	}

	public void applyAncestry(Vector<Object> ancestry) {
		// Null or empty ancestry clears lineage. Each entry must be a Vector, or the cast throws.
		// Entries of exactly two elements are copied into their row, and any other size leaves
		// that row as the two nulls allocated by new Object[n][2]. For ancestry [[a, b], [c], [d,
		// e]] the lineage is {{a, b}, {null, null}, {d, e}}.
		if (ancestry != null && ancestry.size() > 0) {
			this.lineage = new Object[ancestry.size()][2];
			for (int i=0;i<ancestry.size();i++) {
				final Vector<Object> props = (Vector<Object>)ancestry.get(i);
				if (props.size() == 2) {
					Vector<Object> clone = new Vector<Object>();
					// Collections.copy requires the destination to be at least as long as the
					// source, so the clone is first padded with null slots.
					clone.setSize(props.size());
					Collections.copy(clone, props);
					this.lineage[i] = clone.toArray();
				}
			}
		}
		else {
			this.lineage = null;
		}
	}

	public boolean isOriginalNoPageBreak() {
		return originalNoPageBreak;
	}

	public void setOriginalNoPageBreak(boolean originalNoPageBreak) {
		this.originalNoPageBreak = originalNoPageBreak;
	}

	public boolean isOriginalKeepWithNext() {
		return originalKeepWithNext;
	}

	public void setOriginalKeepWithNext(boolean originalKeepWithNext) {
		this.originalKeepWithNext = originalKeepWithNext;
	}

	public boolean isNoPageBreak() {
		return noPageBreak;
	}

	public void setNoPageBreak(boolean noPageBreak) {
		this.noPageBreak = noPageBreak;
	}

	public boolean isKeepWithNext() {
		return keepWithNext;
	}

	public void setKeepWithNext(boolean keepWithNext) {
		this.keepWithNext = keepWithNext;
	}

	public Set<String> getParentKeepWithNext() {
		return parentKeepWithNext;
	}

	public void setParentKeepWithNext(Set<String> parentKeepWithNext) {
		this.parentKeepWithNext = parentKeepWithNext;
	}

	public List<Map<String, String>> getListStartInfo() {
		return listStartInfo;
	}

	public void setListStartInfo(List<Map<String, String>> listStartInfo) {
		this.listStartInfo = listStartInfo;
	}

	public List<String> getListEndInfo() {
		return listEndInfo;
	}

	public void setListEndInfo(List<String> listEndInfo) {
		this.listEndInfo = listEndInfo;
	}

	public double getIndentationLevel() {
		return indentationLevel;
	}

	public void setIndentationLevel(double indentationLevel) {
		this.indentationLevel = indentationLevel;
	}

	public boolean isSkipListStyle() {
		return skipListStyle;
	}

	public void setSkipListStyle(boolean skipListStyle) {
		this.skipListStyle = skipListStyle;
	}
}
