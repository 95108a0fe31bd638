/*
 * Carries a download's name, file name and content bytes. The content is exposed both as a
 * primitive byte[] and as a boxed Byte[], and both views read and write the same objBytes field.
 */
package com.adobe.icc.dbforms.obj;

import java.io.Serializable;

public class Downloadable implements Serializable
{
    private static final long serialVersionUID = -3855806137064422507L;
    
    private String objName;
    private String objFileName;
    private byte[] objBytes;
    
    public Downloadable()
    {
        
    }
    
    public Downloadable(String objName, String objFileName, byte[] objBytes)
    {
        this.objName = objName;
        this.objFileName = objFileName;
        this.objBytes = objBytes;
    }
    
    public byte[] getObjBytes()
    {
        return objBytes;
    }
    public void setObjBytes(byte[] objBytes){
        this.objBytes = objBytes;
    }
    /**
     * Builds a new boxed copy on each call: {1,-2} becomes {Byte 1, Byte -2}. A null array yields
     * null rather than an empty array.
     */
    public Byte[] getObjByteArray()
    {
        if (objBytes == null)
        {
            return null;
        }
        Byte[] byteArray = new Byte[objBytes.length];
        for (int i = 0; i < objBytes.length; i++)
        {
            byteArray[i] = Byte.valueOf(objBytes[i]);
        }
        return byteArray;
    }
    /**
     * Unboxes into a fresh primitive array. A null array clears the bytes, while a null element
     * throws NullPointerException at byteValue.
     */
    public void setObjByteArray(Byte[] byteArray){
        if(byteArray==null){
            objBytes = null;
        }else{
            objBytes = new byte[byteArray.length];
            for(int i=0;i<byteArray.length;i++){
                objBytes[i] = byteArray[i].byteValue();
            }
        }
    }
    public String getObjFileName()
    {
        return objFileName;
    }
    public void setObjFileName(String objFileName){
        this.objFileName = objFileName;
    }
    public String getObjName()
    {
        return objName;
    }
    public void setObjName(String objName)
    {
        this.objName = objName;
    }
  
    @Override
    public String toString()
    {
        // Delegates to Object.toString, so it gives the class name and hash code, not the field
        // values.
        return super.toString();
    }
}
