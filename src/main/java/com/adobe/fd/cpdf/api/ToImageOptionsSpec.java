package com.adobe.fd.cpdf.api;

import com.adobe.fd.cpdf.api.enumeration.CMYKPolicy;
import com.adobe.fd.cpdf.api.enumeration.ColorCompression;
import com.adobe.fd.cpdf.api.enumeration.ColorSpace;
import com.adobe.fd.cpdf.api.enumeration.GrayScaleCompression;
import com.adobe.fd.cpdf.api.enumeration.GrayScalePolicy;
import com.adobe.fd.cpdf.api.enumeration.ImageConvertFormat;
import com.adobe.fd.cpdf.api.enumeration.Interlace;
import com.adobe.fd.cpdf.api.enumeration.JPEGFormat;
import com.adobe.fd.cpdf.api.enumeration.MonochromeCompression;
import com.adobe.fd.cpdf.api.enumeration.PNGFilter;
import com.adobe.fd.cpdf.api.enumeration.RGBPolicy;

import java.io.Serializable;

/**
 * The options for the toImage operation.
 *
 */ 
public class ToImageOptionsSpec implements Serializable{

	/**
	 * The fixed serial version keeps serialized option objects readable across builds. Change it
	 * only when the field layout changes incompatibly.
	 */
	private static final long serialVersionUID = -7013603525632101343L;
	//Mandatory
	protected ImageConvertFormat imageConvertFormat;
	
	//Optional depending upon format
	protected GrayScaleCompression grayScaleCompression;
	/**
	 * Both compression fields start as null, meaning no explicit choice. The accessor docs
	 * describe how JPEG and TIFF output treat an unset value.
	 */
	protected ColorCompression colorCompression;
	/**
	 * Unlike the compression fields, the JPEG format, colour policies and colour space always
	 * start with a non-null default.
	 */
	protected JPEGFormat format = JPEGFormat.BaselineStandard;
	
	//Color
	protected RGBPolicy rgbPolicy = RGBPolicy.EmbedProfile;
	/**
	 * CMYK and gray conversion are off by default, while RGB embeds a profile.
	 */
	protected CMYKPolicy cmykPolicy = CMYKPolicy.Off;
	protected GrayScalePolicy grayScalePolicy = GrayScalePolicy.Off;
	protected ColorSpace colorSpace = ColorSpace.DetermineAutomatically;
	
	//Common
	protected String resolution;
	
	//TIFF
	protected int tileSize = 256;
	/**
	 * -1 marks the strip height as unset. Per the accessor docs it then follows tileSize, so with
	 * defaults strips are 256 rows.
	 */
	protected int rowsPerStrip = -1; //tile, strip
	
	//PNG
	protected Interlace interlace = Interlace.None;
	protected PNGFilter filter = PNGFilter.Adaptive;
	
	//Monochrome
	protected MonochromeCompression monochrome = MonochromeCompression.CCITTG4;
	
	//AR
	protected Boolean multiPageTiff = Boolean.TRUE; //PD
	protected boolean includeComments = true; //AR
	/**
	 * Width and height are free-form strings, null by default; no parsing or unit check happens in
	 * this class.
	 */
	protected String imageSizeWidth = null; //AR
	protected String imageSizeHeight = null; //AR
	
	//PNG,JPEG, GIF
	protected String pageRange = null; //PD,AR
	/**
	 * Defaults to true, so the legacy image size behavior applies unless a caller sets this to
	 * false.
	 */
	protected boolean useLegacyImageSizeBehavior = true;

	public boolean isUseLegacyImageSizeBehavior() {
		return useLegacyImageSizeBehavior;
	}
	public void setUseLegacyImageSizeBehavior(boolean useLegacyImageSizeBehavior) {
		this.useLegacyImageSizeBehavior = useLegacyImageSizeBehavior;
	}

	/**
	 *Required. The image format to convert to. 
	 *
	 */
	public ImageConvertFormat getImageConvertFormat() {
		return imageConvertFormat;
	}
	
	/**
	 *Required. The image format to convert to. 
	 *
	 */
	public void setImageConvertFormat(ImageConvertFormat imageConvertFormat) {
		// Stored without validation; a null format is accepted here even though the option is
		// documented as required.
		this.imageConvertFormat = imageConvertFormat;
	}
	
	/**
	 * CMYK color space conversion for applicable image formats. Defaults to Off
	 * 
	 */
	public CMYKPolicy getCmykPolicy() {
		return this.cmykPolicy;
	}

	/**
	 * CMYK color space conversion for applicable image formats. Defaults to Off
	 */
	public void setCmykPolicy(CMYKPolicy cmykPolicy) {
		// Like every setter in this class, this stores the argument as given; passing null
		// replaces the field's default with null.
		this.cmykPolicy = cmykPolicy;
	}
	
	/**
	 * Compression of the color image data for applicable image formats. Defaults to:
	 * 
	 * Jpeg: If <code>colorCompression</code> not set. The PDF will be written out as is and not be recompressed.
	 * Tiff: <code>colorCompresssion</code> if set to <code>colorCompresssion Off</code>. Defaults to <code>
	 * ColorCompresssion ZIP</code> if <code>colorCompression</code> is not set.
	 */
	public ColorCompression getColorCompression() {
		return this.colorCompression;
	}

	/**
	 * Compression of the color image data for applicable image formats. Defaults to:
	 * 
	 * Jpeg: If <code>colorCompression</code> not set. The PDF will be written out as is and not be recompressed.
	 * Tiff: <code>colorCompresssion</code> if set to <code>colorCompresssion Off</code>. Defaults to <code>
	 * ColorCompresssion ZIP</code> if <code>colorCompression</code> is not set.
	 */
	public void setColorCompression(ColorCompression colorCompression) {
		this.colorCompression = colorCompression;
	}
	
	/**
	 * Derive a device color space for the output document based on the PDF input document
	 * for applicable image formats. Defaults to DetermineAutomatically
	 * 
	 */
	public ColorSpace getColorSpace() {
		return this.colorSpace;
	}

	/**
	 * Derive a device color space for the output document based on the PDF input document
	 * for applicable image formats. Defaults to DetermineAutomatically
	 */
	public void setColorSpace(ColorSpace colorSpace) {
		this.colorSpace = colorSpace;
	}
	
	/**
	 * The Filter that the PNG encoder applies. Defaults to Adaptive
	 * 
	 */
	public PNGFilter getFilter() {
		return this.filter;
	}

	/**
	 * The Filter that the PNG encoder applies. Defaults to Adaptive
	 * 
	 */
	public void setFilter(PNGFilter filter) {
		this.filter = filter;
	}


	/**
	 * Allows adjusting JPEGs compression level. Defaults to BaselineStandard
	 * 
	 */
	public JPEGFormat getFormat() {
		return this.format;
	}

	/**
	 * Allows adjusting JPEGs compression level. Defaults to BaselineStandard
	 * 
	 */
	public void setFormat(JPEGFormat format) {
		this.format = format;
	}
	
	/**
	 * Compression of the gray image data for applicable image formats.
	 *<p/>
	 *Jpeg: If <code>grayScaleCompression</code> not set. The PDF will be written out as
	 * is and not be recompressed
	 *
	 *Tiff: <code>grayScaleCompresssion</code> if set to <code>grayScaleCompresssion 
	 * Off</code>. Defaults to <code>GrayScaleCompression ZIP</code> 
	 * if <code>grayScaleCompression</code> is not set.
	 *
	 */
	public GrayScaleCompression getGrayScaleCompression() {
		return grayScaleCompression;
	}

	/**
	 * Compression of the gray image data for applicable image formats.
	 *<p/>
	 *Jpeg: If <code>grayScaleCompression</code> not set. The PDF will be written
	 * out as is and not be recompressed
	 *
	 *Tiff: <code>grayScaleCompresssion</code> if set to <code>grayScaleCompresssion Off</code>. 
	 * Defaults to <code>GrayScaleCompression ZIP</code> 
	 * if <code>grayScaleCompression</code> is not set.
	 */
	public void setGrayScaleCompression(GrayScaleCompression grayScaleCompression) {
		this.grayScaleCompression = grayScaleCompression;
	}
	
	/**
	 * Gray scale color space conversion for applicable image formats. 
	 * Defaults to Off
	 * 
	 */
	public GrayScalePolicy getGrayScalePolicy() {
		return this.grayScalePolicy;
	}

	/**
	 * Gray scale color space conversion for applicable image formats. 
	 * Defaults to Off
	 */
	public void setGrayScalePolicy(GrayScalePolicy grayScalePolicy) {
		this.grayScalePolicy = grayScalePolicy;
	}
	
	/**
	 * Indicate whether the PNG image should be interlaced. 
	 * Defaults to None
	 * 
	 */
	public Interlace getInterlace() {
		return this.interlace;
	}

	/**
	 * Indicate whether the PNG image should be interlaced. 
	 * Defaults to None
	 */
	public void setInterlace(Interlace interlace) {
		this.interlace = interlace;
	}
	
	/**
	 * Updating compression algorithm. Defaults to CCITTG4
	 * 
	 */
	public MonochromeCompression getMonochrome() {
		return this.monochrome;
	}

	/**
	 * Updating compression algorithm. Defaults to CCITTG4
	 */
	public void setMonochrome(MonochromeCompression monochrome) {
		this.monochrome = monochrome;
	}
	
	/**
	 * Updating resolution for applicable images in the document to be converted.
	 * Defaults to the spec resolution for images converted from PDF.
	 */
	public String getResolution() {
		return resolution;
	}

	/**
	 * Updating resolution for applicable images in the document to be converted.
	 * Defaults to the spec resolution for images converted from PDF.
	 */
	public void setResolution(String resolution) {
		this.resolution = resolution;
	}
	
	public RGBPolicy getRgbPolicy() {
		return rgbPolicy;
	}

	/**
	 * RGB color space conversion for applicable image formats
	 * Defaults to EmbedProfile
	 * 
	 * @param rgbPolicy
	 */
	public void setRgbPolicy(RGBPolicy rgbPolicy) {
		this.rgbPolicy = rgbPolicy;
	}

	/**
	 * Width and height (in pixels) of default tiles used by the TIFF encoder client.
	 * Defaults to 256
	 * 
	 */
	public int getTileSize() {
		// Per the accessor docs, this is also the strip height while rowsPerStrip stays at -1.
		return tileSize;
	}

	/**
	 * Width and height (in pixels) of default tiles used by the TIFF encoder client.
	 * Defaults to 256
	 * 
	 */
	public void setTileSize(int tileSize) {
		// No range check: zero or negative tile sizes are stored unchanged.
		this.tileSize = tileSize;
	}
	
	/**
	 * Number of rows(in pixels) of default strips used by the TIFF encoder.
	 * Defaults to the tile size property
	 * 
	 * 
	 */
	public int getRowsPerStrip() {
		return rowsPerStrip;
	}

	/**
	 * Number of rows(in pixels) of default strips used by the TIFF encoder.
	 * Defaults to the tile size property
	 * 
	 */
	public void setRowsPerStrip(int rowsPerStrip) {
		// Setting -1 again returns to the unset state described for the field.
		this.rowsPerStrip = rowsPerStrip;
	}
	
	
	/**
	 * Indicates whether the generated file should be multi page TIFF
	 * Default is true
	 *
	 * 
	 */
	public Boolean getMultiPageTiff() {
		// Boxed Boolean, so this returns null after setMultiPageTiff(null), unlike the primitive
		// includeComments flag.
		return multiPageTiff;
	}

	
	/**
	 * Indicates whether the generated file should be multi page TIFF
	 * Default is true
	 * 
	 */
	public void setMultiPageTiff(Boolean multiPageTiff) {
		this.multiPageTiff = multiPageTiff;
	}

	
	/**
	 * Option to dump any comments along with AR conversion
	 * Default is true
	 *
	 * 
	 */
	public boolean isIncludeComments() {
		return includeComments;
	}

	
	/**
	 * Option to dump any comments along with AR conversion
	 * Default is true
	 * 
	 */
	public void setIncludeComments(boolean includeComments) {
		this.includeComments = includeComments;
	}

	
	/**
	 * ImageSize height
	 * 
	 */
	public String getImageSizeHeight() {
		return imageSizeHeight;
	}

	
	/**
	 * ImageSize height
	 * 
	 */
	public void setImageSizeHeight(String imageSizeHeight) {
		// Width and height may stay null independently; nothing here requires setting both
		// together.
		this.imageSizeHeight = imageSizeHeight;
	}

	
	/**
	 * ImageSize width
	 * 
	 */
	public String getImageSizeWidth() {
		return imageSizeWidth;
	}

	
	/**
	 * ImageSize width
	 * 
	 */
	public void setImageSizeWidth(String imageSizeWidth) {
		this.imageSizeWidth = imageSizeWidth;
	}
	
	
	/**
	 * pages to choose for conversion. 
	 * Default is null (entire document).
	 * It can be specified with single numbers (e.g. 1, 2, 8) - a single page, 
	 * ranges (e.g. 3-7 - page range from 3 to 7) and the character “-“ (dash) --
	 * which will be interpreted as the last page of the document.
	 */

	public String getPageRange() {
		// Returned exactly as set; the page-range syntax described above is not parsed or checked
		// in this class.
		return pageRange;
	}

	
	/**
	 * pages to choose for conversion. 
	 * Default is null (entire document).
	 * It can be specified with single numbers (e.g. 1, 2, 8) - a single page, 
	 * ranges (e.g. 3-7 - page range from 3 to 7) and the character “-“ (dash) --
	 * which will be interpreted as the last page of the document.
	 */
	public void setPageRange(String pageRange) {
		this.pageRange = pageRange;
	}
}
