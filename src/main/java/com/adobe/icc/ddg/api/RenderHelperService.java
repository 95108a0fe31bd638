package com.adobe.icc.ddg.api;

/**
 * The Interface RenderHelperService.
 * 
 * 
 */
public interface RenderHelperService {

    /**
     * Provides calculated text indent value defined in rtf content.
     * 
     * <params> String rtfContent
     * 
     * <example> The method retrieves the value supplied in the text-indent
     * attribute value in the rtf content <span
     * style="text-indent:20px"></span>.
     * 
     * @return text indent value in double
     */
    public Double calculateTextIndent(String rtfContent, String hangingPart, String fontType, String fontSize, boolean fontBold, boolean fontItalic);

    /**
     * Converts the pixel values in css (style or stylesheet) to points.
     */
    public String convertPixelStylesToPoints(String rtfContent);
}
