/*
 * A data module whose text content is stored as UTF-8 bytes, indexed for full-text search, and
 * read back as an XML string. It adds a file name and a no-page-break flag. It also defines path
 * patterns built from its own class name for the association, hierarchy and first-level cutpoints.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Node;

import java.nio.charset.Charset;
import java.util.Date;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlType
@Node(folder = "modules/texts", splitOn = "_default", superType = "com.adobe.icc.dbforms.obj.DataModule", mixinTypes = "mix:mimeType")
public final class TextModule extends DataModule {

    private static final long serialVersionUID = -1042590747819528019L;
    public static final String TM_CLASS = TextModule.class.getName();
    public static final String ASSOCIATION_CUTPOINT = new StringBuilder().append("/").append(TM_CLASS).append("/*")
            .append("|").append("/").append(TM_CLASS).append("/ucat/id").append("|").append("/").append(TM_CLASS)
            .append("/lcat/id").append("|").append("/").append(TM_CLASS).append("/variableList//*").toString();

    public static final String HIERARCHY_CUTPOINT = "/" + TM_CLASS + "//*";
    
    public static final String FIRST_LEVEL_CUTPOINT = "/" + TM_CLASS + "/*";

    private String fileName;

    @com.adobe.livecycle.content.model.annotation.Field(fullTextSearch = true)
    private byte[] contentXMLBytes;

    private boolean noPageBreak = false;
    
    public TextModule() {
        super();
    }

    public TextModule(String moduleId, String displayName, int moduleVersionNumber, String versionInfo, int status,
            Date validFrom, Date validUntil, String lastChanged, Category ucat, Category lcat,
            String variableDictionaryREF, String fileName, String contentXML) {
        super(moduleId, displayName, moduleVersionNumber, versionInfo, status, validFrom, validUntil, lastChanged,
                ucat, lcat, variableDictionaryREF);
        this.fileName = fileName;
        // Goes through the setter so the string is encoded to UTF-8 bytes, and a null or empty
        // string leaves the content null.
        setContentXML(contentXML);
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @XmlTransient
    public String getContentXML() {
        if(this.contentXMLBytes != null && this.contentXMLBytes.length != 0)
        {
        	// Decodes with UTF-8, the same charset that setContentXML encodes with.
        	return new String(this.contentXMLBytes, Charset.forName("UTF-8"));
        }
        // Null or zero-length content reads as an empty string, never null.
        return "";
    }

    public void setContentXML(String contentXML) {
        if(contentXML != null && contentXML.length() != 0)
        {
        	this.contentXMLBytes = contentXML.getBytes(Charset.forName("UTF-8"));
        }
        else
        {
        	this.contentXMLBytes = null;
        }
    }

    @XmlTransient
    public byte[] getContentXMLBytes() {
        // Re-encodes from getContentXML instead of returning the field. The caller therefore gets
        // a new array, and gets an empty array rather than null when no content is set.
        return this.getContentXML().getBytes(Charset.forName("UTF-8"));
    }

    public void setContentXMLBytes(byte[] contentXMLBytes) {
        // Stores the given array itself with no copy or check, and an empty array here still reads
        // back as an empty string from getContentXML.
        this.contentXMLBytes = contentXMLBytes;
    }

	public boolean isNoPageBreak() {
		return noPageBreak;
	}

	public void setNoPageBreak(boolean noPageBreak) {
		this.noPageBreak = noPageBreak;
	}

}
