package com.adobe.aem.dermis.util;

import com.adobe.aem.dermis.exception.DermisException;
import com.adobe.aem.dermis.model.DataModel;
import com.adobe.aem.dermis.model.IDataModel;
import com.adobe.aem.dermis.model.IProperty;
import com.adobe.aem.dermis.model.JSONRenderer;
import com.adobe.aem.dermis.model.Property;
import com.adobe.aem.dermis.model.PropertyFormatType;
import com.adobe.aem.dermis.model.PropertyType;
import com.adobe.aem.dermis.model.value.CustomDate;
import com.adobe.aem.dermis.model.value.ITypeValue;
import com.adobe.aem.dermis.model.value.IValue;
import com.adobe.aem.dermis.model.value.IValueList;
import com.adobe.aem.dermis.model.value.IValueMap;
import com.adobe.aem.dermis.model.value.TypeValue;
import com.adobe.aem.dermis.model.value.ValueList;
import com.adobe.aem.dermis.model.value.ValueMap;
import com.adobe.aem.dermis.usc.model.Binary;
import com.adobe.aemfd.dermis.authentication.exception.DermisLogger;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.fasterxml.jackson.databind.util.ISO8601Utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.beanutils.ConvertUtilsBean;
import org.apache.commons.beanutils.ConvertUtilsBean2;
import org.apache.commons.beanutils.Converter;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;
import org.apache.sling.commons.json.JSONArray;
import org.apache.sling.commons.json.JSONException;
import org.apache.sling.commons.json.JSONObject;
import org.apache.sling.commons.json.JSONTokener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>ValueUtil class.</p>
 *
 *
 */
public class ValueUtil {

	//CONVERSION UTILITY BEAN
	/** Constant <code>convertUtilsBean2</code> */
	private static ConvertUtilsBean2 convertUtilsBean2 = new ConvertUtilsBean2();

	/** Constant <code>renderer</code> */
	private static JSONRenderer renderer = new JSONRenderer();

	/** Constant <code>logger</code> */
	private static final Logger logger = LoggerFactory.getLogger(ValueUtil.class);

	static {

		//CUSTOM CONVERTOR - FILE
		convertUtilsBean2.register(new Converter() {

			// File format: a Binary passes through, a ValueMap supplies contentType, name and uri
			// by key, and a String is parsed as JSON. Any other input, or any failure, is logged
			// and gives null rather than an exception.
			public Object convert(Class aClass, Object object) {
				Object value = null;
				if (object instanceof Binary) {
					value = object;
				} else if (object instanceof ValueMap) {
					try {
						ValueMap valueMap = (ValueMap) object;
						// A missing key leaves that Binary field null. A non-String value is taken
						// through its toString form.
						String contentType = valueMap.get("contentType") != null ? valueMap.get("contentType").toString() : null;
						String name = valueMap.get("name") != null ? valueMap.get("name").toString() : null;
						String uri = valueMap.get("uri") != null ? valueMap.get("uri").toString() : null;
						Binary binary = new Binary(contentType, uri, name);
						value = binary;
					} catch (Exception e) {
						DermisLogger.logErrorAndDebug(ValueUtil.class, "Parse exception while parsing value map input to custom format file", e);
					}
				} else if (object instanceof String) {
					try {
						byte[] fileBytes = null;
						ObjectMapper mapper = new ObjectMapper();
						// Unknown JSON fields are ignored, so extra keys in the input do not stop
						// the mapping to Binary.
						mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
						JsonNode jsonNode = mapper.readTree((String) object);
						// The Base64 text is decoded here and removed from the tree, so the mapper
						// never binds the raw text. The bytes stay null when the field is absent
						// or is not a JSON string.
						if (jsonNode.has("bytes") && jsonNode.get("bytes") instanceof TextNode) {
							String bytesInBase64Format = jsonNode.get("bytes").asText();
							fileBytes = Base64.decodeBase64(bytesInBase64Format);
							((ObjectNode) jsonNode).remove("bytes");
						}
						Binary binary = mapper.readValue(mapper.writeValueAsString(jsonNode), Binary.class);
						binary.setBytes(fileBytes);
						value = binary;
					} catch (Exception e) {
						DermisLogger.logErrorAndDebug(ValueUtil.class, "Parse exception while parsing string input to custom format file", e);
					}
				} else {
					DermisLogger.logMessage(ValueUtil.class, 1, "Unexpected value found for format file", null);
				}
				return value;
			}
		}, Binary.class);

		//CUSTOM CONVERTOR - BINARY
		convertUtilsBean2.register(new Converter() {

			// Binary type: a byte[] passes through and a String is read as Base64. Other inputs
			// are logged and give null.
			public Object convert(Class aClass, Object object) {
				Object value = null;
				if (object instanceof byte[]) {
					value = object;
				} else if (object instanceof String) {
					try {
						value = Base64.decodeBase64((String) object);
					} catch (IllegalArgumentException e) {
						DermisLogger.logErrorAndDebug(ValueUtil.class, "Parse exception while parsing string input to binary", e);
					}
				} else {
					DermisLogger.logMessage(ValueUtil.class, 1, "Unexpected value found for type binary", null);
				}
				return value;
			}
		}, byte[].class);

		//CUSTOM CONVERTOR - UUID
		convertUtilsBean2.register(new Converter() {

			// UUID type: a malformed String makes UUID.fromString throw, and that is logged and
			// gives null.
			public Object convert(Class aClass, Object object) {
				Object value = null;
				if (object instanceof UUID) {
					value = object;
				} else if (object instanceof String) {
					try {
						value = UUID.fromString((String) object);
					} catch (IllegalArgumentException e) {
						DermisLogger.logErrorAndDebug(ValueUtil.class, "Parse exception while parsing string input to uuid", e);
					}
				} else {
					DermisLogger.logMessage(ValueUtil.class, 1, "Unexpected value found for type UUID", null);
				}
				return value;
			}
		}, UUID.class);

		//CUSTOM CONVERTOR - CUSTOM DATE
		convertUtilsBean2.register(new Converter() {

			// CustomDate type: null input gives null with no log. A typed wrapper is unwrapped
			// first. A blank String counts as unexpected and gives null.
			public Object convert(Class aClass, Object input) {
				Object value = null;
				if (input != null) {
					if (input instanceof ITypeValue) {
						input = ((ITypeValue) input).get();
					} 

					if (input instanceof Date) {
						value = CustomDate.convertToCustomDate((Date) input);
					} else if (input instanceof String && StringUtils.isNotBlank((String) input)) {
						value = CustomDate.parseInput((String) input); 

					} else {
						DermisLogger.logErrorAndDebug(ValueUtil.class, "Unexpected value found for type Date", "Unexpected value found for type Date " + input);
					}
				}
				return value;
			}
		}, CustomDate.class);

		//CUSTOM CONVERTOR - DATE
		convertUtilsBean2.register(new Converter() {

			// Date type: the input is unwrapped the same way as for CustomDate, and null or blank
			// input gives null.
			public Object convert(Class aClass, Object input) {
				Object value = null;
				if (input != null) {
					if (input instanceof ITypeValue) {
						input = ((ITypeValue) input).get();
					}

					// Timestamp must be tested before Date because it is a Date subclass. Copying
					// its millisecond time gives a plain Date.
					if (input instanceof Timestamp) {
						value = new Date(((Timestamp) input).getTime());
					} else if (input instanceof Date) {
						value = input;
					} else if (input instanceof Calendar) {
						Calendar calendar = (Calendar) input;
						value = calendar.getTime();
					} else if (input instanceof String && StringUtils.isNotBlank((String) input)) {
						try {
							// The text is parsed from its start as ISO 8601. A ParseException is
							// logged and gives null.
							value = ISO8601Utils.parse(input.toString(), new ParsePosition(0));
						} catch (ParseException e) {
							DermisLogger.logErrorAndDebug(ValueUtil.class, "Parse exception while parsing string input to date", e);
						}
					} else {
						DermisLogger.logErrorAndDebug(ValueUtil.class, "Unexpected value found for type Date", "Unexpected value found for type Date " + input);
					}
				}
				return value;
			}
		}, Date.class);
	}

	/**
	 * <p>generateValue.</p>
	 *
	 * @param property a {@link com.adobe.aem.dermis.model.IProperty} object.
	 * @param data a {@link java.lang.Object} object.
	 * @param autoCoerce a boolean.
	 * @return a {@link com.adobe.aem.dermis.model.value.IValue} object.
	 * @throws com.adobe.aem.dermis.exception.DermisException if any.
	 */
	public static IValue generateValue(IProperty property, Object data, boolean autoCoerce) throws DermisException {
		// The overloads fill in defaults: no data-model list, null entries for properties missing
		// from data, and computed properties kept.
		return generateValue(property, data, autoCoerce, true);
	}

	/**
	 * <p>generateValue.</p>
	 *
	 * @param property a {@link com.adobe.aem.dermis.model.IProperty} object.
	 * @param data a {@link java.lang.Object} object.
	 * @param datamodels a {@link java.util.List} object.
	 * @param autoCoerce a boolean.
	 * @return a {@link com.adobe.aem.dermis.model.value.IValue} object.
	 * @throws com.adobe.aem.dermis.exception.DermisException if any.
	 */
	public static IValue generateValue(IProperty property, Object data, List<? extends IDataModel> datamodels, boolean autoCoerce) throws DermisException {
		return generateValue(property, data, datamodels, autoCoerce, true);
	}

	/**
	 * <p>generateValue.</p>
	 *
	 * @param property a {@link com.adobe.aem.dermis.model.IProperty} object.
	 * @param data a {@link java.lang.Object} object.
	 * @param autoCoerce a boolean.
	 * @param generateNullForPropsNotInData a boolean.
	 * @return a {@link com.adobe.aem.dermis.model.value.IValue} object.
	 * @throws com.adobe.aem.dermis.exception.DermisException if any.
	 */
	public static IValue generateValue(IProperty property, Object data, boolean autoCoerce, boolean generateNullForPropsNotInData) throws DermisException {
		return generateValue(property, data, autoCoerce, generateNullForPropsNotInData, false);
	}

	/**
	 * <p>generateValue.</p>
	 *
	 * @param property a {@link com.adobe.aem.dermis.model.IProperty} object.
	 * @param data a {@link java.lang.Object} object.
	 * @param dataModels a {@link java.util.List} object.
	 * @param autoCoerce a boolean.
	 * @param generateNullForPropsNotInData a boolean.
	 * @return a {@link com.adobe.aem.dermis.model.value.IValue} object.
	 * @throws com.adobe.aem.dermis.exception.DermisException if any.
	 */
	public static IValue generateValue(IProperty property, Object data, List<? extends IDataModel> dataModels, boolean autoCoerce, boolean generateNullForPropsNotInData) throws DermisException {
		return generateValue(property, data, dataModels, autoCoerce, generateNullForPropsNotInData, false);
	}

	/**
	 * <p>generateValue.</p>
	 *
	 * @param property a {@link com.adobe.aem.dermis.model.IProperty} object.
	 * @param data a {@link java.lang.Object} object.
	 * @param autoCoerce a boolean.
	 * @param generateNullForPropsNotInData a boolean.
	 * @param removeComputedAttributes a boolean.
	 * @return a {@link com.adobe.aem.dermis.model.value.IValue} object.
	 * @throws com.adobe.aem.dermis.exception.DermisException if any.
	 */
	public static IValue generateValue(IProperty property, Object data, boolean autoCoerce, boolean generateNullForPropsNotInData, boolean removeComputedAttributes) throws DermisException {
		return generateValue(property, data, null, autoCoerce, generateNullForPropsNotInData, removeComputedAttributes); 
	}

	/**
	 * <p>generateValue.</p>
	 *
	 * @param property a {@link com.adobe.aem.dermis.model.IProperty} object.
	 * @param data a {@link java.lang.Object} object.
	 * @param dataModels a {@link java.util.List} object.
	 * @param autoCoerce a boolean.
	 * @param generateNullForPropsNotInData a boolean.
	 * @param removeComputedAttributes a boolean.
	 * @return a {@link com.adobe.aem.dermis.model.value.IValue} object.
	 * @throws com.adobe.aem.dermis.exception.DermisException if any.
	 */
	public static IValue generateValue(IProperty property, Object data, List<? extends IDataModel> dataModels, boolean autoCoerce, boolean generateNullForPropsNotInData, boolean removeComputedAttributes) throws DermisException {
		// Returns null when property or data is null. Otherwise the value is built by the property
		// type: ARRAY, OBJECT, or a primitive that may be coerced.
		IValue value = null;
		if (property != null && data != null) {
			PropertyType type = property.getType();
			PropertyType subType = property.getSubType();
			PropertyFormatType formatType = property.getFormatType();
			if (PropertyType.ARRAY == type) {
				Class subTypeClass = DermisUtils.getJavaClassForTypeAndFormat(subType, formatType);
				// A lone item of the element class is wrapped into a one-element list, so a single
				// value is accepted where an array is declared.
				if (subTypeClass.isInstance(data) && !(data instanceof List)) {
					List<Object> dataList = new ArrayList<Object>();
					dataList.add(data);
					data = dataList;
				}

				if (!(data instanceof List)) {
					throw new DermisException("Excepted list data in case of property type array");
				}

				// Elements are added in list order, and a null element stays as a null entry.
				value = ValueList.of(null);
				List dataList = (List) data;
				Iterator iterator = dataList.iterator();
				boolean isObjectType = (PropertyType.OBJECT == subType);
				// One Property is reused for every primitive element. It is built from the array's
				// name and subtype, and its format is copied from the array property.
				IProperty prop = new Property(property.getName(), property.getSubType(), null);
				IValue childValue = null;
				while (iterator.hasNext()) {
					Object nextObject = iterator.next();

					if (isObjectType) {
						// Model lookup order: first a model resolved from the element's own data,
						// then the property's referenced model, then the property's child model.
						// An element that is not a Map fails with ClassCastException.
						IDataModel dataModel = DermisUtils.resolveType(dataModels, (Map) nextObject);
						if(dataModel == null) {
							IDataModel refDatamodel = DermisUtils.getRefDatamodel(dataModels, property);
							if(refDatamodel != null) {
								dataModel = refDatamodel;
							} else {
								dataModel = property.getChildDataModel();
							}
						}
						childValue = generateValue(dataModel, (Map) nextObject, dataModels, autoCoerce, generateNullForPropsNotInData, removeComputedAttributes);
					} else {
						prop.setFormatType(property.getFormatType());
						childValue = generateValue(prop, nextObject, dataModels, autoCoerce, generateNullForPropsNotInData, removeComputedAttributes);	
					}

					((IValueList) value).add(childValue);
				}
			} else if (PropertyType.OBJECT == type) {
				if (!(data instanceof Map)) {
					throw new DermisException("Excepted map data in case of property type object");
				}

				// Same lookup order as for array elements, except the last fallback is a new model
				// built from the property's inline properties.
				IDataModel dataModel = DermisUtils.resolveType(dataModels, (Map) data);
				if (dataModel == null) {
					IDataModel refDatamodel = DermisUtils.getRefDatamodel(dataModels, property);
					if(refDatamodel != null) {
						dataModel = refDatamodel;
					} else {
						dataModel = new DataModel();
						((DataModel) dataModel).addProperties((List) property.getProperties());
					}
				}

				value = generateValue(dataModel, (Map) data, dataModels, autoCoerce, generateNullForPropsNotInData, removeComputedAttributes);
			} else {
				// Coercion runs the data through the converters registered above for the Java
				// class of this type and format. A failed custom conversion leaves the data null.
				if (autoCoerce && data != null) {

					Object actualData = data;
					if (data instanceof ITypeValue) {
						actualData = ((ITypeValue) data).get();
					}

					// The cast holds because getConversionUtil returns the static
					// ConvertUtilsBean2 field.
					ConvertUtilsBean2 convertUtilsBean2 = (ConvertUtilsBean2) getConversionUtil();
					data = convertUtilsBean2.convert(actualData, DermisUtils.getJavaClassForTypeAndFormat(type, formatType));
				}

				value = TypeValue.of(type, formatType, data);
			}
		}

		return value;
	}

	/**
	 * <p>generateValue.</p>
	 *
	 * @param dataModel a {@link com.adobe.aem.dermis.model.IDataModel} object.
	 * @param data a {@link java.util.Map} object.
	 * @param autoCoerce a boolean.
	 * @return a {@link com.adobe.aem.dermis.model.value.IValueMap} object.
	 * @throws com.adobe.aem.dermis.exception.DermisException if any.
	 */
	public static IValueMap generateValue(IDataModel dataModel, Map<String, Object> data, boolean autoCoerce) throws DermisException {
		return generateValue(dataModel, data, autoCoerce, true);
	}

	/**
	 * <p>generateValue.</p>
	 *
	 * @param dataModel a {@link com.adobe.aem.dermis.model.IDataModel} object.
	 * @param data a {@link java.util.Map} object.
	 * @param datamodels a {@link java.util.List} object.
	 * @param autoCoerce a boolean.
	 * @return a {@link com.adobe.aem.dermis.model.value.IValueMap} object.
	 * @throws com.adobe.aem.dermis.exception.DermisException if any.
	 */
	public static IValueMap generateValue(IDataModel dataModel, Map<String, Object> data, List<? extends IDataModel> datamodels, boolean autoCoerce) throws DermisException {
		return generateValue(dataModel, data, datamodels, autoCoerce, true);
	}

	/**
	 * <p>generateValue.</p>
	 *
	 * @param dataModel a {@link com.adobe.aem.dermis.model.IDataModel} object.
	 * @param data a {@link java.util.Map} object.
	 * @param autoCoerce a boolean.
	 * @param generateNullForPropsNotInData a boolean.
	 * @return a {@link com.adobe.aem.dermis.model.value.IValueMap} object.
	 * @throws com.adobe.aem.dermis.exception.DermisException if any.
	 */
	public static IValueMap generateValue(IDataModel dataModel, Map<String, Object> data, boolean autoCoerce, boolean generateNullForPropsNotInData) throws DermisException {
		return generateValue(dataModel, data, autoCoerce, generateNullForPropsNotInData, false);
	}

	/**
	 * <p>generateValue.</p>
	 *
	 * @param dataModel a {@link com.adobe.aem.dermis.model.IDataModel} object.
	 * @param data a {@link java.util.Map} object.
	 * @param datamodels a {@link java.util.List} object.
	 * @param autoCoerce a boolean.
	 * @param generateNullForPropsNotInData a boolean.
	 * @return a {@link com.adobe.aem.dermis.model.value.IValueMap} object.
	 * @throws com.adobe.aem.dermis.exception.DermisException if any.
	 */
	public static IValueMap generateValue(IDataModel dataModel, Map<String, Object> data, List<? extends IDataModel> datamodels, boolean autoCoerce, boolean generateNullForPropsNotInData) throws DermisException {
		return generateValue(dataModel, data, datamodels, autoCoerce, generateNullForPropsNotInData, false);
	}

	/**
	 * <p>generateValue.</p>
	 *
	 * @param dataModel a {@link com.adobe.aem.dermis.model.IDataModel} object.
	 * @param data a {@link java.util.Map} object.
	 * @param autoCoerce a boolean.
	 * @param generateNullForPropsNotInData a boolean.
	 * @param removeComputedAttributes a boolean.
	 * @return a {@link com.adobe.aem.dermis.model.value.IValueMap} object.
	 * @throws com.adobe.aem.dermis.exception.DermisException if any.
	 */
	public static IValueMap generateValue(IDataModel dataModel, Map<String, Object> data, boolean autoCoerce, boolean generateNullForPropsNotInData, boolean removeComputedAttributes) throws DermisException {
		return generateValue(dataModel, data, null, autoCoerce, generateNullForPropsNotInData, removeComputedAttributes); 
	}

	/**
	 * <p>generateValue.</p>
	 *
	 * @param dataModel a {@link com.adobe.aem.dermis.model.IDataModel} object.
	 * @param data a {@link java.util.Map} object.
	 * @param datamodels a {@link java.util.List} object.
	 * @param autoCoerce a boolean.
	 * @param generateNullForPropsNotInData a boolean.
	 * @param removeComputedAttributes a boolean.
	 * @return a {@link com.adobe.aem.dermis.model.value.IValueMap} object.
	 * @throws com.adobe.aem.dermis.exception.DermisException if any.
	 */
	public static IValueMap generateValue(IDataModel dataModel, Map<String, Object> data, List<? extends IDataModel> datamodels, boolean autoCoerce, boolean generateNullForPropsNotInData, boolean removeComputedAttributes) throws DermisException {
		// Always returns a map, never null. It is empty when data or model is null, or when the
		// model has no properties and the data has no _fdm_additionalData.
		IValueMap value = ValueMap.of(null);
		IValue childValue = null;
		if (data != null & dataModel != null && dataModel.getProperties() != null && dataModel.getProperties().size() > 0) {
			// _fdm_additionalData is handled before the model properties. Its _attributes entry is
			// copied as a map, and every other key becomes a value typed by its own Property.
			if (data.containsKey("_fdm_additionalData")) {

				IValueMap additionalData = ValueMap.of(null);

				Map<String, Object> fdmAdditionalData = (Map<String, Object>) data.get("_fdm_additionalData");
				if (fdmAdditionalData != null && fdmAdditionalData.size() > 0) {

					Iterator<String> keysItr = fdmAdditionalData.keySet().iterator();
					String key = null;
					IProperty property = null;
					while (keysItr.hasNext()) {
						key = keysItr.next();
						if (key.equals("_attributes")) {

							if (fdmAdditionalData.get("_attributes") instanceof ValueMap) {
								// An _attributes entry that is already a ValueMap is copied whole.
								IValueMap attributeMap = ValueMap.of((ValueMap) fdmAdditionalData.get("_attributes"));
								additionalData.put(key, attributeMap);
							}
							else if (fdmAdditionalData.get("_attributes") instanceof HashMap) {
								IValueMap attributeData = ValueMap.of(null);

								Map<String, Object> attributeMap = (HashMap<String, Object>) fdmAdditionalData.get("_attributes");

								// From a HashMap only String values are kept, as STRING values. A
								// nested HashMap keeps one level of String values, and other value
								// types are dropped.
								for (Map.Entry<String, Object> attribute: attributeMap.entrySet()) {
									if (attribute.getValue() instanceof String) {
										attributeData.put(attribute.getKey(), TypeValue.of(PropertyType.STRING, null, attribute.getValue()));
									}
									else if (attribute.getValue() instanceof HashMap) {
										IValueMap innerAttributeMap = ValueMap.of(null);

										Map<String, String> innerAttributeData = (HashMap<String, String>)((HashMap<String, Object>)fdmAdditionalData.get("_attributes")).get(attribute.getKey());

										for (Map.Entry<String, String> innerAttribute: innerAttributeData.entrySet()) {
											if (innerAttribute.getValue() instanceof String) {
												innerAttributeMap.put(innerAttribute.getKey(), TypeValue.of(PropertyType.STRING, null, innerAttribute.getValue()));
											}
										}
										attributeData.put(attribute.getKey(), innerAttributeMap);
									}
									additionalData.put(key, attributeData);
								}
							}
							else {
								DermisLogger.logErrorAndDebug(ValueUtil.class, "Attribute instance not defined", fdmAdditionalData.get("_attributes").getClass().toString());
							}   						
						}
						else {
							// Each extra key goes through the three-argument generateValue, so
							// this data-model list and these flags are not passed on.
							property = new Property(key, null, PropertyType.STRING);
							childValue = generateValue(property, fdmAdditionalData.get(property.getName()), autoCoerce); 
							additionalData.put(key, childValue);	
						}  					
					}
					value.put("_fdm_additionalData", additionalData);    		
				}  			
			}

			List<IProperty> properties = (List<IProperty>) dataModel.getProperties();

			for (IProperty property : properties) {
				// A property is written unless it is computed and removal was asked for. It must
				// also be in the data or null generation must be on. A property missing from the
				// data is then stored under its name with a null value.
				if (property != null && (!property.isComputed() || !removeComputedAttributes) && (data.containsKey(property.getName()) || generateNullForPropsNotInData)) {
					// removeComputedAttributes is passed on, so nested values drop their computed
					// attributes too.
					childValue = generateValue(property, data.get(property.getName()), datamodels, autoCoerce, generateNullForPropsNotInData, removeComputedAttributes);
					value.put(property.getName(), childValue);    		
				}
			}
		} else if(data != null && dataModel != null && data.containsKey("_fdm_additionalData")) {
			try {
				if(((Map<String, Object>) data.get("_fdm_additionalData")).containsKey("_attributes")) {
					IValueMap additionalData = ValueMap.of(null);
					Map<String, Object> fdmAdditionalData = (Map<String, Object>) data.get("_fdm_additionalData");
					if (fdmAdditionalData != null && fdmAdditionalData.size() > 0) {
						if (fdmAdditionalData.get("_attributes") instanceof ValueMap) {
							IValueMap attributeMap = ValueMap.of((ValueMap) fdmAdditionalData.get("_attributes"));
							additionalData.put("_attributes", attributeMap);
						}
						else if (fdmAdditionalData.get("_attributes") instanceof HashMap) {
							IValueMap attributeData = ValueMap.of(null);
							Map<String, Object> attributeMap = (HashMap<String, Object>) fdmAdditionalData.get("_attributes");
							for (Map.Entry<String, Object> attribute: attributeMap.entrySet()) {
								if (attribute.getValue() instanceof String) {
									attributeData.put(attribute.getKey(), TypeValue.of(PropertyType.STRING, null, attribute.getValue()));
								}
							}
							additionalData.put("_attributes", attributeData);
						}
						else {
							DermisLogger.logErrorAndDebug(ValueUtil.class, "Attribute instance not defined for empty elements", fdmAdditionalData.get("_attributes").getClass().toString());
						}   						
						value.put("_fdm_additionalData", additionalData);    		
					} 
				}
			} catch (Exception e) {
				logger.error("error occurred while adding attributes for elements which does not have values : ", e);
			}
		}
		return value;
	}

	/**
	 * <p>getConversionUtil.</p>
	 *
	 * @return a {@link org.apache.commons.beanutils.ConvertUtilsBean} object.
	 */
	public static ConvertUtilsBean getConversionUtil() {
		return convertUtilsBean2;
	}

	/**
	 * <p>jsonToValue.</p>
	 *
	 * @param jsonString a {@link java.lang.String} object.
	 * @param property a {@link com.adobe.aem.dermis.model.IProperty} object.
	 * @return a {@link com.adobe.aem.dermis.model.value.IValue} object.
	 * @throws com.adobe.aem.dermis.exception.DermisException if any.
	 * @throws org.apache.sling.commons.json.JSONException if any.
	 */
	public static IValue jsonToValue(String jsonString, IProperty property) throws DermisException, JSONException {
		IValue value = null;
		// A null or empty string gives null.
		if (org.apache.commons.lang.StringUtils.isNotEmpty(jsonString)) {
			// Arrays and objects are converted without using the property. Only a scalar JSON
			// value reads the property's type and format.
			Object json = new JSONTokener(jsonString).nextValue();
			if (json instanceof JSONArray) {
				value = jsonListToValue((JSONArray) json);
			} else if (json instanceof JSONObject) {
				value = jsonObjectToValue((JSONObject) json);
			} else if (property.isPrimitiveType()) {
				value = TypeValue.of(property.getType(), property.getFormatType(), json);
			} else {
				// A scalar for a non-primitive property is logged and gives null.
				DermisLogger.logErrorAndDebug(ValueUtil.class,"Unexpected value found for property "+property.getName(),"Unexpected value "+json+" found for property "+property.getName());
			}
		}
		return value;
	}

	/**
	 * <p>jsonToValue.</p>
	 *
	 * @param data a {@link java.lang.Object} object.
	 * @return a {@link com.adobe.aem.dermis.model.value.IValue} object.
	 * @throws com.adobe.aem.dermis.exception.DermisException if any.
	 * @throws org.apache.sling.commons.json.JSONException if any.
	 */
	public static IValue jsonToValue(Object data) throws DermisException, JSONException {
		IValue value = null;
		// JSONObject.NULL is treated like Java null and gives null.
		if (data != null && data != JSONObject.NULL) {
			if (data instanceof JSONArray) {
				value = jsonListToValue((JSONArray) data);
			} else if (data instanceof JSONObject) {
				value = jsonObjectToValue(((JSONObject) data));
			} else {
				// A scalar's type and format come from its Java class; the Sling JSON parser
				// yields types such as String, Boolean, Integer or Double.
				PropertyType propertyType = PropertyType.getPropertyType(data.getClass());
				PropertyFormatType formatType = PropertyFormatType.getFormatType(data.getClass());
				value = TypeValue.of(propertyType, formatType, data);
			}
		}
		return value;
	}

	/**
	 * <p>jsonObjectToValue.</p>
	 *
	 * @param data a {@link org.apache.sling.commons.json.JSONObject} object.
	 * @return a {@link com.adobe.aem.dermis.model.value.IValueMap} object.
	 * @throws com.adobe.aem.dermis.exception.DermisException if any.
	 * @throws org.apache.sling.commons.json.JSONException if any.
	 */
	public static IValueMap jsonObjectToValue(JSONObject data) throws DermisException, JSONException {
		IValueMap valueMap = ValueMap.of(null);
		if (data != null && data != JSONObject.NULL) {
			Iterator<String> keysItr = data.keys();
			IValue childValue = null;
			while (keysItr.hasNext()) {
				String key = keysItr.next();
				// A JSON null member becomes a null entry under its key, so the key is kept.
				Object childData = JsonUtils.getValue(data, key);
				childValue = jsonToValue(childData);
				valueMap.put(key, childValue);
			}
		}

		return valueMap;
	}

	/**
	 * <p>jsonListToValue.</p>
	 *
	 * @param array a {@link org.apache.sling.commons.json.JSONArray} object.
	 * @return a {@link com.adobe.aem.dermis.model.value.IValueList} object.
	 * @throws com.adobe.aem.dermis.exception.DermisException if any.
	 * @throws org.apache.sling.commons.json.JSONException if any.
	 */
	public static IValueList jsonListToValue(JSONArray array) throws DermisException, JSONException {
		IValueList valueList = ValueList.of(null);
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				// A null element is added as a null entry, so positions stay the same as in the
				// array.
				Object data = array.get(i);
				IValue childValue = jsonToValue(data);
				valueList.add(childValue);
			}
		}

		return valueList;
	}

	/*
	 *	STRING CONVERSION METHODS 
	 */

	/**
	 * <p>getFormattedValue.</p>
	 *
	 * @param value a {@link java.lang.Object} object.
	 * @return a {@link java.lang.Object} object.
	 */
	public static Object getFormattedValue(Object value) {
		// A typed wrapper is unwrapped first. Any value not matched below is returned as is, or
		// unwrapped if it was wrapped.
		Object result = value;
		if (value != null) {

			Object actualValue = value;
			if (value instanceof ITypeValue) {
				result = actualValue = ((ITypeValue) value).get();
			}

			if (actualValue instanceof CustomDate) {
				result = actualValue.toString();
			} else if (actualValue instanceof Date) {
				// A Date is written as ISO 8601 in UTC with milliseconds.
				result = ISO8601Utils.format((Date)actualValue, true);
			} else if (actualValue instanceof byte[]) {
				result = Base64.encodeBase64String((byte[])actualValue);
			} else if (actualValue instanceof Binary) {
				result = ((Binary) actualValue).toJson();
			} else if (value instanceof JSONObject) {
				result = renderer.toString((JSONObject) value);				
			} else if (value instanceof JSONArray) {
				result = renderer.toString((JSONArray) value);
			} else if (value instanceof IValueMap || value instanceof IValueList) {
				// Containers are turned into JSON and then formatted again by this method. If the
				// conversion throws, it is logged and the container is returned as is.
				try {
					Object json = JsonUtils.getJSON((IValue) value);
					result = getFormattedValue(json);
				} catch (DermisException e) {
					DermisLogger.logErrorAndDebug(ValueUtil.class, "Unexpected exception occurred while converting IValue to JSON", e);
				}
			}
		}

		return result;
	}

	/**
	 * <p>getValue.</p>
	 *
	 * @param valueMap a {@link com.adobe.aem.dermis.model.value.IValueMap} object.
	 * @param name a {@link java.lang.String} object.
	 * @return a {@link com.adobe.aem.dermis.model.value.IValue} object.
	 */
	public static IValue getValue(IValueMap valueMap, String name) {
		// Returns null when the map is null or the name is absent, and also when the name maps to
		// null.
		IValue result = null;
		if (valueMap != null) {
			if (valueMap.containsKey(name)) {
				result = valueMap.get(name);
			}
		}
		return result;
	}
}
