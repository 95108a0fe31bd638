/*
 * Describes a fragment layout asset stored under layouts/fragmentlayouts, extending
 * ContainerLayout with XDP bytes, a separate configured XDP, a file name, a flowed-layout flag and
 * an optional FMForm link. It works like Form: when fmForm is set, getFilexdp, setFilexdp and
 * getFileName use the FMForm in place of local fields. configuredFilexdp, flowedLayout and
 * serverFilePath are always kept locally. The cutpoint constants are pipe-separated paths rooted
 * at the class name.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Association;
import com.adobe.livecycle.content.model.annotation.Node;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * This class models Fragment Layout in LiveCycle as a JavaBean.
 * 
 */

@Node(folder = "layouts/fragmentlayouts", splitOn = "_default", superType = "com.adobe.icc.dbforms.obj.ContainerLayout") @XmlType public class FragmentLayout extends ContainerLayout {

  private static final long   serialVersionUID             = 1L;
  /**
   * The root segment of every cutpoint path in this class.
   */
  public static final String  FRAGMENT_LAYOUT_CLASS        = FragmentLayout.class.getName();

  /*
   * Cutpoints for the Fragment Layout asset. Each cutpoint is separated from
   * the others by the pipe(|) symbol.
   */
  public static final String  ASSOCIATION_CUTPOINT         = "/" + FRAGMENT_LAYOUT_CLASS + "/*" + "|" + "/" + FRAGMENT_LAYOUT_CLASS + "/localizationResourceInfoList//*" + "|"
                                                               + "/" + FRAGMENT_LAYOUT_CLASS + "/ucat/id" + "|" + "/" + FRAGMENT_LAYOUT_CLASS + "/lcat/id" + "|" + "/"
                                                               + FRAGMENT_LAYOUT_CLASS + "/targetAreas/*" + "|" + "/" + FRAGMENT_LAYOUT_CLASS + "/fields/*" + "|" + "/"
                                                               + FRAGMENT_LAYOUT_CLASS + "/fmForm/*" + "|" + "/" + FRAGMENT_LAYOUT_CLASS + "/tables//*";

  public static final String  HIERARCHY_CUTPOINT           = "/" + FRAGMENT_LAYOUT_CLASS + "//*";

  public static final String  FIRST_LEVEL_CUTPOINT         = "/" + FRAGMENT_LAYOUT_CLASS + "/*";

  // Associations
  @Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.FMForm") private FMForm           fmForm;

  /**
   * Used only while fmForm is null; once an FMForm is linked, reads and writes go to it.
   */
  private byte[]                                                                                                  filexdp;

  /**
   * Never redirected to the FMForm, so it is read and written here even when an FMForm is linked.
   */
  private byte[]                                                                                                  configuredFilexdp;

  private String                                                                                                  fileName;

  private boolean                                                                                                 flowedLayout;

  // Short lived field holding the server path of the xdp file.
  @com.adobe.livecycle.content.model.annotation.Field(shortlived = true) private transient String serverFilePath;

  public FragmentLayout() {
    super();
  }

  public FragmentLayout(String _id, String _name, String _desc, int _state, long _activeStartDate, long _activeEndDate, Category _ucatcode, Category _lcatcode, String _fileName,
      int _version, String _versionComment, String _lastChangedBy) {
    // The common asset fields are passed up to ContainerLayout; only fileName is stored by this
    // class, and no FMForm is linked.
    super(_id, _name, _desc, _state, _activeStartDate, _activeEndDate, _ucatcode, _lcatcode, _version, _versionComment, _lastChangedBy);
    fileName = _fileName;
  }

  @XmlTransient public byte[] getFilexdp() {
    // When an FMForm is linked, its bytes are returned and the local array is ignored.
    return isFMFormUsed() ? fmForm.getXdpBytes() : filexdp;
  }

  public void setFilexdp(byte[] filexdp) {
    // Set the FMForm first if the bytes should go to it; set before the link, they stay in the
    // local field and are hidden afterwards.
    if (isFMFormUsed())
      fmForm.setXdpBytes(filexdp);
    else
      this.filexdp = filexdp;
  }

  @XmlTransient public byte[] getConfiguredFilexdp() {
    return configuredFilexdp;
  }

  public void setConfiguredFilexdp(byte[] configuredFilexdp) {
    this.configuredFilexdp = configuredFilexdp;
  }

  public String getFileName() {
    // With an FMForm linked, the FMForm's name is returned even if a local fileName was set.
    return isFMFormUsed() ? fmForm.getName() : fileName;
  }

  public void setFileName(String _fileName) {
    fileName = _fileName;
  }

  public boolean isFlowedLayout() {
    return flowedLayout;
  }

  public void setFlowedLayout(boolean flowedLayout) {
    this.flowedLayout = flowedLayout;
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
   * The getter and setter for filexdp and getFileName all branch on this test.
   */
  public boolean isFMFormUsed() {
    return fmForm != null;
  }
}
