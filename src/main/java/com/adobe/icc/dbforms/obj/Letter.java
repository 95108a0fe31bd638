/*
 * Letter model object that extends Asset with a form reference, test data, data dictionary
 * references, payload file paths, sets of target area, field and variable assignments, and a
 * single attachment assignment. Content-model annotations on the fields mark child and
 * path-reference associations and short-lived fields, while JAXB and Jackson annotations on the
 * accessors shape XML and JSON output. Static cutpoint strings hold pipe-separated paths, each
 * rooted at the class name, that run from the letter down through its nested assignments. Most
 * accessors store and return references as given. The data dictionary, processed-flag and
 * payload-folder accessors add logic of their own, and the processed flag is kept in the transient
 * property map inherited from Asset.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Association;
import com.adobe.livecycle.content.model.annotation.Node;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.StringUtils;

@Node(folder = "correspondence/letters",
      splitOn = "",
      superType = "com.adobe.icc.dbforms.obj.Asset")
@XmlRootElement
@XmlType
public class Letter extends Asset implements Serializable {

  /**
   * Fixed serial version that Java serialization compares with the value stored in a stream. A
   * mismatch makes deserialization fail with InvalidClassException, so the number should stay the
   * same while fields change in compatible ways.
   */
  private static final long serialVersionUID = -5054836639633616009L;

  /**
   * Fully qualified name taken from the Class object rather than written out, so every cutpoint
   * below follows the class if it is moved or renamed. It is not a compile-time constant and
   * static fields initialise in textual order, so it must stay declared above the constants that
   * use it.
   */
  public static final String LETTER_CLASS = Letter.class.getName();

  /**
   * Two entries separated by a pipe. The first is the letter's id path "/<class name>/id". The
   * second is the bare word "testdata", which has neither a leading slash nor the class prefix,
   * unlike every entry in ASSOCIATION_CUTPOINT.
   */
  public static final String TEST_DATA_ASSOCIATION_CUTPOINT = "/" + LETTER_CLASS + "/id|" + "testdata";
  public static final String ASSOCIATION_CUTPOINT = new StringBuilder().append("/").append(LETTER_CLASS).append("/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/ucat/id").append("|").append("/")
                                                                       .append(LETTER_CLASS).append("/lcat/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/form/id").append("|").append("/")
                                                                       .append(LETTER_CLASS)
                                                                       .append("/fieldAssignments/*").append("|")
                                                                       .append("/").append(LETTER_CLASS)
                                                                       .append("/fieldAssignments/validators//*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/fieldAssignments/dataModule/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/fieldAssignments/field/id").append("|")
                                                                       .append("/").append(LETTER_CLASS)
                                                                       .append("/variableAssignments/*").append("|")
                                                                       .append("/").append(LETTER_CLASS)
                                                                       .append("/variableAssignments/validators//*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/variableAssignments/variable/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/variableAssignments/dataModule/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/attachmentAssignment/*").append("|")
                                                                       .append("/").append(LETTER_CLASS)
                                                                       .append("/attachmentAssignment/moduleAssignmentList/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/attachmentAssignment/moduleAssignmentList/dataModule/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/*").append("|")
                                                                       .append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/targetArea/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/moduleAssignmentList/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/moduleAssignmentList/dataModule/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/containerLayout/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/fieldAssignments/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/fieldAssignments/dataModule/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/fieldAssignments/field/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/targetArea/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/moduleAssignmentList/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/moduleAssignmentList/dataModule/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/containerLayoutAssignment/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/containerLayoutAssignment/containerLayout/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/containerLayoutAssignment/fieldAssignments/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/containerLayoutAssignment/fieldAssignments/dataModule/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/containerLayoutAssignment/fieldAssignments/field/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/targetArea/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/moduleAssignmentList/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/moduleAssignmentList/dataModule/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/containerLayout/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/validators//*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/dataModule/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/field/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/targetArea/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/moduleAssignmentList/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/moduleAssignmentList/dataModule/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/containerLayout/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/validators//*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/dataModule/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/field/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/targetArea/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/moduleAssignmentList/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/moduleAssignmentList/dataModule/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/containerLayout/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/validators//*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/dataModule/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/field/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/targetArea/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/moduleAssignmentList/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/moduleAssignmentList/dataModule/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/containerLayout/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/validators//*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/dataModule/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/field/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/targetArea/id")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/moduleAssignmentList/*")
                                                                       .append("|").append("/").append(LETTER_CLASS)
                                                                       .append("/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/moduleAssignmentList/dataModule/id")
                                                                       .toString();

  public static final String HIERARCHY_CUTPOINT = "/" + LETTER_CLASS + "//*";

  public static final String FIRST_LEVEL_CUTPOINT = "/" + LETTER_CLASS + "/*";

  /**
   * The only path-reference association in the class; every other association field below is of
   * type "child". The full constructor and setForm set it, and getFormName reads its name.
   */
  @Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.Form")
  private Form form;
  /**
   * Plain file name set by the full constructor or the setter; nothing else in this class reads
   * it.
   */
  private String testDataFileName;

  /**
   * Marked short-lived for the content model and declared transient, so Java serialization of a
   * Letter leaves it out and it comes back as null after deserialization.
   */
  @com.adobe.livecycle.content.model.annotation.Field(shortlived = true)
  private transient String serverTestDataFilePath;

  private byte[] testdata;
  /**
   * Ordered list whose first element backs the single-value pair getDataDictionaryRef and
   * setDataDictionaryRef. setDataDictionaryRefs stores the caller's list itself, so
   * setDataDictionaryRef may later write into that same list.
   */
  private List<String> dataDictionaryRefs;
  /**
   * Element references with plain accessors; unlike dataDictionaryRefs, there is no single-value
   * view over this set.
   */
  private Set<String> dataDictionaryElementRefs;
  private String postProcess;
  
  /**
   * Marked short-lived for the content model. isPayloadFolder computes its answer from the four
   * path fields below and does not read this field.
   */
  @com.adobe.livecycle.content.model.annotation.Field(shortlived = true)
  private boolean payloadFolder;
  /**
   * First of four payload paths; a non-empty value in any one of them makes isPayloadFolder return
   * true.
   */
  private String dataXMLPath;
  private String attachmentsFolderPath;
  private String pdfPath;
  private String layoutPath;

  /**
   * Child association listed in ASSOCIATION_CUTPOINT with nesting through container layout
   * assignments. The setter keeps the set it is given rather than a copy.
   */
  @Association(type = "child", refType = "com.adobe.icc.dbforms.obj.TargetAreaAssignment")
  private Set<TargetAreaAssignment> targetAreaAssignments;

  /**
   * Child association whose validators, data modules and fields appear in ASSOCIATION_CUTPOINT.
   */
  @Association(type = "child", refType = "com.adobe.icc.dbforms.obj.FieldAssignment")
  private Set<FieldAssignment> fieldAssignments;

  /**
   * Child association whose validators, variables and data modules appear in ASSOCIATION_CUTPOINT.
   */
  @Association(type = "child", refType = "com.adobe.icc.dbforms.obj.VariableAssignment")
  private Set<VariableAssignment> variableAssignments;

  /**
   * A single child rather than a set; ASSOCIATION_CUTPOINT reaches into its moduleAssignmentList
   * and that list's data modules.
   */
  @Association(type = "child", refType = "com.adobe.icc.dbforms.obj.AttachmentAssignment")
  private AttachmentAssignment attachmentAssignment;

  
  /**
   * Key under which setProcessed records the flag in the inherited transient property map.
   * isProcessed tests only whether the key maps to a non-null value.
   */
  private static final String PROCESSED_LETTER_KEY = "PROCESSED_LETTER";

    
  /**
   * No-argument constructor, which JAXB needs to create instances when unmarshalling. Every field
   * keeps its default of null or false.
   */
  public Letter() {
  }

  /**
   * Fills the identity, lifecycle and audit fields inherited from Asset, plus form and
   * testDataFileName. The assignment sets, data dictionary references and payload paths stay null
   * until their setters are called.
   */
  public Letter(String id, String name, String desc, Form form, int state, int version, Date activeStartDate,
                Date activeEndDate, String testDataFileName, String comment, String lastChangeBy,
                boolean outboxEnabled) {
    // The fields assigned here are inherited; only form and testDataFileName further down are
    // declared in this class.
    this.id = id;
    this.name = name;
    this.desc = desc;
    this.version = version;
    this.state = state;
    this.form = form;
    this.activeStartDate = activeStartDate;
    this.activeEndDate = activeEndDate;
    this.testDataFileName = testDataFileName;
    this.comment = comment;
    this.lastChangeBy = lastChangeBy;
  }

  @JsonIgnore
  public String getFormName() {
    // A null form gives null instead of a NullPointerException; a form whose name is null also
    // yields null, so callers cannot tell the two cases apart.
    if (form != null) {
      return form.getName();
    }
    return null;
  }

  public String getTestDataFileName() {
    return testDataFileName;
  }

  public void setTestDataFileName(String testDataFileName) {
    this.testDataFileName = testDataFileName;
  }

  @XmlTransient
  public byte[] getTestdata() {
    // Returns the stored array itself, so changes a caller makes to it alter this letter's test
    // data.
    return testdata;
  }

  public void setTestdata(byte[] testdata) {
    this.testdata = testdata;
  }

  /**
   * Exposes only the first reference. Example: ["dd1","dd2"] gives "dd1", while a null or empty
   * list both give null.
   */
  public String getDataDictionaryRef() {
    if (dataDictionaryRefs != null && dataDictionaryRefs.size() > 0) {
      return dataDictionaryRefs.get(0);
    }
    return null;
  }

  /**
   * A null argument is ignored and the list is left untouched, so this setter cannot clear the
   * reference.
   */
  public void setDataDictionaryRef(String dataDictionary) {
    if (dataDictionary != null) {
      // With a non-empty list only index 0 is replaced and the rest is kept: ["a","b"] with "c"
      // becomes ["c","b"]. This writes into whatever list setDataDictionaryRefs stored, so that
      // list must support set.
      if (dataDictionaryRefs != null && dataDictionaryRefs.size() > 0) {
        dataDictionaryRefs.set(0, dataDictionary);
      } else {
        // For a null or empty list, a new LinkedList holding just the argument takes its place; an
        // empty list passed in earlier is dropped rather than filled.
        dataDictionaryRefs = new LinkedList<String>();
        dataDictionaryRefs.add(dataDictionary);
      }
    }
  }

  public Form getForm() {
    return form;
  }

  public void setForm(Form form) {
    this.form = form;
  }

  /**
   * JAXB writes the set wrapped in a <targetAssignments> element with one <targetAssignment> per
   * entry. The wrapper name differs from the property name, and by JAXB's default a null set
   * produces no wrapper element.
   */
  @XmlElementWrapper(name = "targetAssignments")
  @XmlElement(name = "targetAssignment")
  public Set<TargetAreaAssignment> getTargetAreaAssignments() {
    return targetAreaAssignments;
  }

  /**
   * Stores the caller's set itself, so later changes made through either reference are shared.
   */
  public void setTargetAreaAssignments(Set<TargetAreaAssignment> targetAssignmentList) {
    this.targetAreaAssignments = targetAssignmentList;
  }

  /**
   * Wrapped as <fieldAssignments> holding one <fieldAssignment> per entry.
   */
  @XmlElementWrapper(name = "fieldAssignments")
  @XmlElement(name = "fieldAssignment")
  public Set<FieldAssignment> getFieldAssignments() {
    return fieldAssignments;
  }

  public void setFieldAssignments(Set<FieldAssignment> fieldAssignmentList) {
    this.fieldAssignments = fieldAssignmentList;
  }

  /**
   * Wrapped as <variableAssignments> holding one <variableAssignment> per entry.
   */
  @XmlElementWrapper(name = "variableAssignments")
  @XmlElement(name = "variableAssignment")
  public Set<VariableAssignment> getVariableAssignments() {
    return variableAssignments;
  }

  public void setVariableAssignments(Set<VariableAssignment> variableAssignmentList) {
    this.variableAssignments = variableAssignmentList;
  }

  public String getPostProcess() {
    return postProcess;
  }

  public void setPostProcess(String postProcess) {
    this.postProcess = postProcess;
  }

  /**
   * Accessors for the transient, short-lived path; a value set here does not survive Java
   * serialization.
   */
  public String getServerTestDataFilePath() {
    return serverTestDataFilePath;
  }

  public void setServerTestDataFilePath(String serverTestDataFilePath) {
    this.serverTestDataFilePath = serverTestDataFilePath;
  }

  /**
   * Returns the live list, not a copy, so changes made through it also show up in
   * getDataDictionaryRef.
   */
  public List<String> getDataDictionaryRefs() {
    return dataDictionaryRefs;
  }

  /**
   * Replaces the whole list, including its first element, which is what getDataDictionaryRef
   * reads.
   */
  public void setDataDictionaryRefs(List<String> dataDictionaryRefs) {
    this.dataDictionaryRefs = dataDictionaryRefs;
  }

  public Set<String> getDataDictionaryElementRefs() {
    return dataDictionaryElementRefs;
  }

  public void setDataDictionaryElementRefs(Set<String> dataDictionaryElementRefs) {
    this.dataDictionaryElementRefs = dataDictionaryElementRefs;
  }

  public AttachmentAssignment getAttachmentAssignment() {
    return attachmentAssignment;
  }

  public void setAttachmentAssignment(AttachmentAssignment attachmentAssignment) {
    this.attachmentAssignment = attachmentAssignment;
  }

  @JsonIgnore
  public Boolean isProcessed() {
    Map<String, Object> transientProperties = getTransientProperties();
    // The result depends only on whether a non-null value is present; the stored value itself is
    // not read.
    if (transientProperties != null && transientProperties.get(PROCESSED_LETTER_KEY) != null) {
      return true;
    }
    return false;
  }

  /**
   * Takes no argument, so it can only raise the flag. Repeated calls overwrite the same key with
   * true, and nothing in this class removes it.
   */
  public void setProcessed() {
    Map<String, Object> transientProperties = getTransientProperties();
    // Creates a HashMap when Asset holds none and hands it to setTransientProperties before the
    // put below, so the first call on a fresh letter still has a map to write into.
    if (transientProperties == null) {
      transientProperties = new HashMap<String, Object>();
      setTransientProperties(transientProperties);
    }
    // Adds only this key; any other entries already in the map are left as they are.
    transientProperties.put(PROCESSED_LETTER_KEY, true);
  
  }

  /**
   * Derived rather than stored: true when any of the four paths is non-empty. StringUtils.isEmpty
   * treats null and "" as empty but not whitespace, so a path of " " counts. Example: dataXMLPath
   * null, pdfPath "" and layoutPath "a" gives true, while all four null or "" gives false.
   */
  public boolean isPayloadFolder() {
    return !StringUtils.isEmpty(dataXMLPath)
        || !StringUtils.isEmpty(attachmentsFolderPath)
        || !StringUtils.isEmpty(layoutPath)
        || !StringUtils.isEmpty(pdfPath);
  }

  public String getDataXMLPath() {
    return dataXMLPath;
  }

  /**
   * Setting any one of the four paths to a non-empty value makes isPayloadFolder true; resetting
   * all four to null or "" makes it false again.
   */
  public void setDataXMLPath(String dataXMLPath) {
    this.dataXMLPath = dataXMLPath;
  }

  public String getAttachmentsFolderPath() {
    return attachmentsFolderPath;
  }

  public void setAttachmentsFolderPath(String attachmentsFolderPath) {
    this.attachmentsFolderPath = attachmentsFolderPath;
  }

  /**
   * pdfPath and layoutPath are plain accessors, but each one also feeds the isPayloadFolder check
   * above.
   */
  public String getPdfPath() {
    return pdfPath;
  }

  public void setPdfPath(String pdfPath) {
    this.pdfPath = pdfPath;
  }

  public String getLayoutPath() {
    return layoutPath;
  }

  public void setLayoutPath(String layoutPath) {
    this.layoutPath = layoutPath;
  }

}
