/*
 * Describes an image data module stored under modules/images: a file name, MIME type, caption,
 * short-lived server file path and the raw image bytes. Each accessor stores or returns its field
 * as is, and getImageBlob is XmlTransient, so the bytes are left out of JAXB XML.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Node;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@Node(folder = "modules/images", splitOn = "_default", superType = "com.adobe.icc.dbforms.obj.DataModule") @XmlType public class ImageModule extends DataModule {

  private static final long    serialVersionUID    = -5156606718450851188L;
  public static final String   IM_CLASS            = ImageModule.class.getName();

  public static final String   ASSOCIATION_CUTPOINT = "/" + IM_CLASS + "/*" + "|" + "/" + IM_CLASS
                                                      + "/ucat/id" + "|" + "/" + IM_CLASS + "/lcat/id" + "|" + "/" + IM_CLASS + "/variableList//*";

  public static final String   HIERARCHY_CUTPOINT   = "/" + IM_CLASS + "//*";
  
  public static final String   FIRST_LEVEL_CUTPOINT = "/" + IM_CLASS + "/*";

  private String               fileName;
  /**
   * This field has no access modifier, so classes in the same package can read and write it
   * without the accessors.
   */
  MimeType                     mimeType;
  private String               caption;

  // Short lived field holding the server path of the image file.
  @com.adobe.livecycle.content.model.annotation.Field(shortlived = true) private transient String serverFilePath;

  /**
   * getImageBlob returns this same array, so a caller who changes it changes the module's bytes.
   */
  private byte[]               imageBlob;

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public String getFileName() {
    return fileName;
  }

  public void setImageBlob(byte[] imageBlob) {
    this.imageBlob = imageBlob;
  }

  @XmlTransient public byte[] getImageBlob() {
    return imageBlob;
  }

  public MimeType getMimeType() {
    return mimeType;
  }

  public void setMimeType(MimeType mimeType) {
    this.mimeType = mimeType;
  }

  public void setCaption(String caption) {
    this.caption = caption;
  }

  public String getCaption() {
    return caption;
  }

  public void setServerFilePath(String filePath) {
    this.serverFilePath = filePath;
  }

  public String getServerFilePath() {
    return serverFilePath;
  }

}
