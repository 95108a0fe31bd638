/*
 * Describes a form asset stored under layouts/forms, with its XDP bytes, file name, child target
 * areas, fields and tables, and an optional link to an FMForm. When fmForm is set, the name (only
 * if the form's own name is blank), the description, the file name and the XDP bytes are read from
 * the FMForm, and setFilexdp writes into it too. When fmForm is null, the form's own fields are
 * used. The cutpoint constants are pipe-separated path patterns rooted at the class name.
 * getFields and getTargetAreas return new sorted copies of the stored sets.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Association;
import com.adobe.livecycle.content.model.annotation.Node;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * This class models Adobe Form in LiveCycle as a JavaBean.
 */
@Node(folder = "layouts/forms", splitOn = "_default", superType = "com.adobe.icc.dbforms.obj.Asset") @XmlType public final class Form extends Asset implements
    Serializable {

  private static final long   serialVersionUID             = 435047244318306807L;

  /**
   * The full class name is the root segment of every cutpoint path below.
   */
  public static final String  FORM_CLASS                   = Form.class.getName();

  /*
   * Cutpoints for the Form asset. Each cutpoint is separated from the others
   * by the pipe(|) symbol.
   */
  public static final String  ASSOCIATION_CUTPOINT         = "/" + FORM_CLASS + "/*" + "|" + "/" + FORM_CLASS + "/localizationResourceInfoList//*" + "|" + "/" + FORM_CLASS
                                                               + "/ucat/id" + "|" + "/" + FORM_CLASS + "/lcat/id" + "|" + "/" + FORM_CLASS + "/targetAreas/*" + "|" + "/"
                                                               + FORM_CLASS + "/fields/*" + "|" + "/" + FORM_CLASS + "/fmForm/*" + "|" + "/" + FORM_CLASS + "/tables//*";

  /**
   * One path that points only at the linked FMForm's id.
   */
  public static final String  LAYOUT_CUTPOINT              = "/" + FORM_CLASS + "/fmForm/id";

  public static final String  HIERARCHY_CUTPOINT           = "/" + FORM_CLASS + "//*";
  public static final String  FIRST_LEVEL_CUTPOINT         = "/" + FORM_CLASS + "/*";

  private String                         fileName;

  // Short lived field holding the server path of the xdp file.
  @com.adobe.livecycle.content.model.annotation.Field(shortlived = true) private transient String serverFilePath;

  /**
   * Read and written only while fmForm is null; after an FMForm is linked, getFilexdp ignores
   * these bytes.
   */
  private byte[]                                                                                  filexdp;

  @Association(type = "child", refType = "com.adobe.icc.dbforms.obj.TargetArea") private Set<TargetArea> targetAreas;

  @Association(type = "child", refType = "com.adobe.icc.dbforms.obj.Field") private Set<Field> fields;

  @Association(type = "child", refType = "com.adobe.icc.dbforms.obj.Table") private Set<Table> tables;

  /**
   * Unlike getFields and getTargetAreas, this returns the stored set itself and does not sort it.
   */
  @XmlTransient public Set<Table> getTables() {
    return tables;
  }

  public void setTables(Set<Table> tables) {
    this.tables = tables;
  }

  /**
   * When set, this switches name, description, file name and XDP access over to the FMForm.
   */
  @Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.FMForm") private FMForm fmForm;

  public Form() {
    super();
  }

  /**
   * The two long values are turned into Dates with new Date(long), so they are epoch milliseconds;
   * inherited fields are set directly and no FMForm is linked.
   */
  public Form(String _id, String _name, String _desc, int _state, long _activeStartDate, long _activeEndDate, Category _ucatcode, Category _lcatcode, String _fileName,
      int _version, String _versionComment, String _lastChangedBy, boolean _outboxEnabled) {

    id = _id;
    name = _name;
    desc = _desc;
    state = _state;
    activeStartDate = new Date(_activeStartDate);
    activeEndDate = new Date(_activeEndDate);
    ucat = _ucatcode;
    lcat = _lcatcode;
    fileName = _fileName;
    version = _version;
    comment = _versionComment;
    lastChangeBy = _lastChangedBy;
  }

  @Override
  public String getName() {
    // Example: a name of "  " trims to empty, so the FMForm's name is returned if one is linked,
    // else null; "Letter" is returned unchanged either way.
    return (name != null && ! name.trim().equals("")) ? name : (isFMFormUsed() ? fmForm.getName() : null);
  }

  @Override
  public String getDesc() {
    // When an FMForm is linked, its description wins even if desc is set here.
    return isFMFormUsed() ? fmForm.getDescription() : desc;
  }

  public String getFileName() {
    return isFMFormUsed() ? fmForm.getName() : fileName;
  }

  public void setFileName(String _fileName) {
    fileName = _fileName;
  }

  @XmlTransient public byte[] getFilexdp() {
    // When an FMForm is linked, this returns its bytes, so the local filexdp is hidden.
    return isFMFormUsed() ? fmForm.getXdpBytes() : filexdp;
  }

  public void setFilexdp(byte[] _xdpfile) {
    // Order matters: bytes set before setFmForm stay in filexdp and are hidden afterwards, while
    // bytes set after it go to the FMForm and leave filexdp unchanged.
    if (isFMFormUsed())
      fmForm.setXdpBytes(_xdpfile);
    else
      filexdp = _xdpfile;
  }

  @XmlTransient public Set<TargetArea> getTargetAreas() {
    Set<TargetArea> targetAreaOrderedSet = null;
    if (targetAreas != null) {
      // The TreeSet sorts by TargetArea's natural ordering, so elements must be Comparable; a
      // fresh copy is built on every call, and null is returned if the set was never assigned.
      targetAreaOrderedSet = new TreeSet<TargetArea>();
      targetAreaOrderedSet.addAll(targetAreas);
    }
    return targetAreaOrderedSet;
  }

  public void setTargetAreas(Set<TargetArea> targetAreaList) {
    targetAreas = targetAreaList;
  }

  @XmlTransient public Set<Field> getFields() {
    Set<Field> fieldOrderedSet = null;
    if (fields != null) {
      // Same as getTargetAreas: a sorted copy, which needs Field to be Comparable, and null when
      // fields was never set.
      fieldOrderedSet = new TreeSet<Field>();
      fieldOrderedSet.addAll(fields);
    }
    return fieldOrderedSet;
  }

  public void setFields(Set<Field> form_fields) {
    fields = form_fields;
  }

  public String getServerFilePath() {
    return serverFilePath;
  }

  public void setServerFilePath(String serverFilePath) {
    this.serverFilePath = serverFilePath;
  }

  public FMForm getFmForm() {
    return fmForm;
  }

  public void setFmForm(FMForm fmForm) {
    this.fmForm = fmForm;
  }

  /**
   * Every delegation in this class turns on this null check alone.
   */
  public boolean isFMFormUsed() {
    return fmForm != null;
  }
}
