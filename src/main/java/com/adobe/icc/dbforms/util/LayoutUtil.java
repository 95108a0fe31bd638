package com.adobe.icc.dbforms.util;

import com.adobe.icc.dbforms.exceptions.ExceptionCodes;
import com.adobe.icc.dbforms.exceptions.ExceptionMessages;
import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.ContainerLayoutAssignment;
import com.adobe.icc.dbforms.obj.Field;
import com.adobe.icc.dbforms.obj.FieldAssignment;
import com.adobe.icc.dbforms.obj.Form;
import com.adobe.icc.dbforms.obj.FragmentLayout;
import com.adobe.icc.dbforms.obj.ModuleAssignment;
import com.adobe.icc.dbforms.obj.Table;
import com.adobe.icc.dbforms.obj.TableColumnDetails;
import com.adobe.icc.dbforms.obj.TableRow;
import com.adobe.icc.dbforms.obj.TargetArea;
import com.adobe.icc.dbforms.obj.TargetAreaAssignment;
import com.adobe.icc.dbforms.obj.Variable;
import com.adobe.icc.dbforms.obj.VariableAssignment;
import com.adobe.xfa.AppModel;
import com.adobe.xfa.Attribute;
import com.adobe.xfa.Document;
import com.adobe.xfa.Element;
import com.adobe.xfa.EnumValue;
import com.adobe.xfa.Int;
import com.adobe.xfa.Node;
import com.adobe.xfa.NodeList;
import com.adobe.xfa.StringAttr;
import com.adobe.xfa.XFA;
import com.adobe.xfa.configuration.ConfigurationModelFactory;
import com.adobe.xfa.connectionset.ConnectionSetModelFactory;
import com.adobe.xfa.data.DataModelFactory;
import com.adobe.xfa.localeset.LocaleSetModelFactory;
import com.adobe.xfa.template.TemplateModel;
import com.adobe.xfa.template.TemplateModelFactory;
import com.adobe.xfa.template.containers.Draw;
import com.adobe.xfa.template.containers.Subform;
import com.adobe.xfa.template.formatting.Occur;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.dom4j.DocumentHelper;
import org.dom4j.XPath;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

public class LayoutUtil implements Serializable
{	

	//To identify Target Areas which are created by system in the template/fragment layout.
	private static final String INTERNAL_TARGET_IDENTIFIER				= "_int";
	
	/**
	 * Used for added row names, "ExtRow<i>", and inside added cell names.
	 */
	private static final String ADDITIONAL_ROW_NAME_PREFIX				= "ExtRow";
	
	private static final String ADDITIONAL_COL_NAME_PREFIX				= "Col";
	
	/**
	 * TEMPLATE walks skip table detection.
	 */
	private enum LayoutType 
	{
	    TEMPLATE, FRAGMENT;

	}
	
	/**
	 * NONE means the node is not in any table part.
	 */
	private enum TableLayout
	{
	    TABLE,HEADER, ROW, FOOTER, NONE;

	}
	
	private static final Logger logger = LoggerFactory.getLogger( LayoutUtil.class );
	
	private static final long serialVersionUID = -1L;

	/**
	 * These counters are shared by every parse and reset at its start; the public parse methods
	 * are static synchronized, so two parses cannot interleave on them. cellCountInTableRow
	 * restarts for each table row, header and footer, and numbers the cells within that part.
	 */
	private static int taCount=0;
	private static int fieldCount = 0;
	private static int tableCount = 0;

	// count of columns encountered till now in the table row
	private static int cellCountInTableRow=0;
	
	/**
	 * It parses the template XDP layout present in form, identifies all the target area and field xml elements and add it
	 * in the form object itself
	 * 
	 * 
	 * @param form
	 */
	public synchronized static void setTargetAreasAndFieldsForLayout(Form form)
	{
		Set<TargetArea> targetAreas = new TreeSet<TargetArea>();
		Set<Field> fields = new TreeSet<Field>();
		Set<Table> tables = new TreeSet<Table>();
		
		if (form.getFilexdp() != null)
		{
			
			Document xdpDoc = loadXFADocument(form.getFilexdp());
			AppModel app = xdpDoc.getAppModel();
			TemplateModel model = TemplateModel.getTemplateModel(app, true);
			NodeList nodes = model.getNodes();
			// tableCount is not reset here because a TEMPLATE walk never builds tables.
			taCount = 0;
			fieldCount = 0;
			identifyTargetAreaAndFields(LayoutType.TEMPLATE, targetAreas, fields,tables, null, TableLayout.NONE,nodes,false);
		}
		// With no XDP the form still gets empty sets, replacing any earlier ones.
		form.setTargetAreas(targetAreas);
		form.setFields(fields);
		form.setTables(tables);
	}

	/**
	 * Parses the fragment layout XDP and sets its target areas, fields and tables on the fragment layout.
	 * 
	 * @param fragmentLayout
	 * @param retainOldConfig
	 * @param parsingOriginalLayout
	 */
	public synchronized static void setTargetAreasAndFieldsForFragmentLayout(FragmentLayout fragmentLayout,boolean retainOldConfig, boolean parsingOriginalLayout)
	{
		Set<TargetArea> targetAreas = new TreeSet<TargetArea>();
		Set<Field> fields = new TreeSet<Field>();
		Set<Table> tables = new TreeSet<Table>();
		if (fragmentLayout.getFilexdp() != null)
		{
			// The configured XDP, with customizations applied, is parsed when present;
			// parsingOriginalLayout forces the uploaded XDP.
			byte[] xdpBytes = fragmentLayout.getConfiguredFilexdp();

			if(xdpBytes == null || parsingOriginalLayout){
				xdpBytes = fragmentLayout.getFilexdp();
			}
			
			Document xdpDoc = loadXFADocument(xdpBytes);
			AppModel app = xdpDoc.getAppModel();

			TemplateModel model = TemplateModel.getTemplateModel(app, true);
			
			taCount = 0;
			fieldCount = 0;
			tableCount = 0;
			
			// Get the old tables from the FragmentLayout
			Set<Table> oldTables = fragmentLayout.getTables();
			
			NodeList nodes = model.getNodes();
			identifyTargetAreaAndFields(LayoutType.FRAGMENT, targetAreas, fields,tables, null, TableLayout.NONE,nodes,false);
			
			if (retainOldConfig && oldTables != null && oldTables.size()>0)
			{
				//copy the customization/configuration from oldTables to the newly created tables.
				copyTableConfiguration(oldTables,tables);
			}
			
			
			// The layout is flowed when it has at least one table, unless some table has a
			// non-flowed subform ancestor; once any table clears it, it stays false.
			if (tables.size() > 0)
			{
				//tables are present in this layout. So, set the layout as flowed layout.
				fragmentLayout.setFlowedLayout(true);
			}
			
			for(Table table : tables)
			{
				Node tableNode = model.resolveNode(table.getTableSOMExpression());

				// check flow relaxation 

				boolean parentFlowed = isParentFlowed(tableNode.getXFAParent());
				if(!parentFlowed)
				{
					fragmentLayout.setFlowedLayout(false);
				}
				
				/**
				 *   A table with one column and one body row whose only cell is a draw at position 0 is a placeholder table.
				 *   
				 *   Otherwise, if a header/footer has neither fields nor draws, or a body row has no field or
				 *   target area mapped, the table is not customizable.
				 */
				
				if(parsingOriginalLayout)
				{
					// Flags are recomputed only on the original layout; on a configured reparse
					// they come from copyTableConfiguration.
					table.setCustomizable(true);
					// Example placeholder: one column, one body row, and its draw is the first
					// cell. get(0) is safe because the body row count is 1.
					if(table.getOriginalColumnCount()==1 && table.getOriginalBodyRowCount()==1 && 
							table.getBodyRows().get(0).getLastDrawPosition()== 0 )
					{
						table.setPlaceHolderTable(true);
					}
					else
					{
						table.setPlaceHolderTable(false);
						if(table.getHeaderRow() !=null && table.getHeaderRow().getFields().size()==0 
								&& table.getHeaderRow().getLastDrawPosition()<0)
						{
							table.setCustomizable(false);
						}
						
						if(table.getFooterRow() !=null && table.getFooterRow().getFields().size()==0 
								&& table.getFooterRow().getLastDrawPosition()<0)
						{
							table.setCustomizable(false);
						}
						
						/**
						 * if even one body row does not have any field or ta mapped, make table non customizable.
						 */
						for(TableRow tableRow : table.getBodyRows())
						{
							// A null result means the row has no field or target area that new
							// columns could be cloned from.
							if(getLastElementSOM(tableRow)==null)
								table.setCustomizable(false);
						}
					}
				}
				
				
				//set the additional columns in the table.
				if(!retainOldConfig)
				{
					// One empty detail per original column, so the list index equals the column
					// position, as setExistingHeaderFooterText and extendHeaderFooter assume. When
					// retaining, the customized list from the old table is kept instead.
					table.setAdditionalTableColumns(new ArrayList<TableColumnDetails>());
					for(int i=0;i<table.getOriginalColumnCount();i++)
					{
						table.getAdditionalTableColumns().add(new TableColumnDetails());
					}
					//populate header/footer name from templateModel.
					if(table.getHeaderRow()!=null)
					{
						String headerSOM = table.getHeaderRow().getRowSOMExpression();
						setExistingHeaderFooterText(model, table,headerSOM,true);
					}

					if(table.getFooterRow()!=null)
					{
						String footerSOM = table.getFooterRow().getRowSOMExpression();
						setExistingHeaderFooterText(model, table, footerSOM, false);
					}
				}
			}
		}
		fragmentLayout.setTargetAreas(targetAreas);
		fragmentLayout.setFields(fields);
		fragmentLayout.setTables(tables);
	}

	
	/**
	 * sets the text in the table header/footer column
	 * @param model
	 * @param table
	 * @param somExpr
	 * @param isHeader
	 */
	private static void setExistingHeaderFooterText(TemplateModel model, Table table,String somExpr, boolean isHeader)
	{
		Node node = model.resolveNode(somExpr);
		NodeList nodes = node.getNodes();
		
		// colIndex advances for every subform or field cell, so draw text lands on the right
		// column. Example: children draw, field, draw set names on columns 0 and 2 and leave
		// column 1 unset. A draw beyond the column list is skipped and does not advance the index.
		int colIndex=0;
		
    	for(int i=0;i<nodes.length();i++)
		{
			Node childNode = (Node)nodes.item(i);
			if(XFA.SUBFORMTAG == childNode.getClassTag() || XFA.FIELDTAG == childNode.getClassTag())
			{
				colIndex++;
			}
			else if (XFA.DRAWTAG == childNode.getClassTag() && table.getAdditionalTableColumns().size()>colIndex)
			{
				Draw drawNode = (com.adobe.xfa.template.containers.Draw)childNode;
				String nodeText = drawNode.getRawValue();
				if(isHeader)
					table.getAdditionalTableColumns().get(colIndex).setHeaderName(nodeText);
				else
					table.getAdditionalTableColumns().get(colIndex).setFooterName(nodeText);
				colIndex++;
			}
		}
		
	}
	
	/**
	 * This will give a list of containers and fields path which are present/defined inside the layout given. This information is needed
	 * in Assignment manager use case.
	 * 
	 * @param layoutXDP
	 * @return
	 */
	public static String getLayoutTAAndFields(byte[] layoutXDP)
	{
		// Each entry is a line "T:<SOM>" for a module container or "F:<SOM>" for a field.
		StringBuilder mergedElementList = new StringBuilder();
		if (layoutXDP != null)
		{
			Document xdpDoc = loadXFADocument(layoutXDP);
			AppModel app = xdpDoc.getAppModel();
			TemplateModel model = TemplateModel.getTemplateModel(app, true);
			NodeList nodes = model.getNodes();
			retriveChildTAAndFields(mergedElementList, nodes,false);
			
		}
		return mergedElementList.toString();
	}

	/**
	 * processingPageSetNode is a per-call copy: it is true for the page set's subtree and reset
	 * after it, so later siblings are walked normally. Inside a page set only subforms are
	 * skipped; fields there are still recorded.
	 */
	private static void retriveChildTAAndFields(StringBuilder mergedElementList, NodeList nodes,boolean processingPageSetNode)
	{
		
		for(int i=0;i<nodes.length();i++)
		{
			Node node = (Node)nodes.item(i);
			
			if(XFA.PAGESETTAG == node.getClassTag())
			{
				processingPageSetNode = true;
			}
			boolean taFieldFound=false;
			// Subforms ending in the internal suffix are not recorded, but their children are
			// still walked.
			if(!processingPageSetNode &&  XFA.SUBFORMTAG == node.getClassTag() && !node.getName().endsWith(INTERNAL_TARGET_IDENTIFIER))
			{	
			/*
			 * A module container is a subform named "ModuleContainer" with two children, one of them an unnamed
			 * subform with three children, among them the subformSet "iccModuleObject".
			 */
				if(node.getName().equals("ModuleContainer")){
					
					NodeList outerSubformChildNodes = node.getNodes();
					// Only this exact shape counts: two children, one of them an unnamed subform
					// with three children including the subformSet iccModuleObject. Any other
					// ModuleContainer is walked like an ordinary subform.
					if(outerSubformChildNodes.length() == 2)
					{
						for(int j=0; j<outerSubformChildNodes.length(); j++)
						{
							Node outerSubformChildNode = (Node)outerSubformChildNodes.item(j);
							
							if(XFA.SUBFORMTAG == outerSubformChildNode.getClassTag() && outerSubformChildNode.getName().equals(""))
							{
								NodeList subformChildNodes = outerSubformChildNode.getNodes();

								if (subformChildNodes.length() == 3)
								{
									for (int k = 0; k < subformChildNodes.length(); k++)
									{
										Node subformChildNode = (Node) subformChildNodes.item(k);
										
										if (XFA.SUBFORMSETTAG == subformChildNode.getClassTag() && subformChildNode.getName().equals("iccModuleObject"))
										{
											taFieldFound = true;
											mergedElementList.append("T:" + node.getSOMExpression() + "\n");
										}
									}
								}
							}
						}
					}
					
				}				
			}
			else if(isQualifyingField(node) && isValidField(node) && !node.getName().endsWith(INTERNAL_TARGET_IDENTIFIER) && fieldHasBinding(node))
			{
				taFieldFound = true;
				mergedElementList.append("F:" + node.getSOMExpression() + "\n");
			}
			
			// The subtree of a recorded node is not listed, so fields inside a module container,
			// or fields inside a listed exclGroup, do not appear separately.
			if(taFieldFound){
				//don't go to child nodes. Mapping of TA and Fields do not allow that now.
			}else {
				//go deep into tree
				retriveChildTAAndFields(mergedElementList, node.getNodes(),processingPageSetNode);
			}
			//if while going through the sub tree of the page set node, we came back, then make the processingPageSetNode as false.
			if(XFA.PAGESETTAG == node.getClassTag())
			{
				processingPageSetNode = false;
			}
		}
	}

	
	/**
	 * Walks from the node up to the root. Every subform on the way must have one of the two
	 * accepted layout values, and a missing layout counts as not flowed. Non-subform ancestors are
	 * not checked, and reaching the root returns true.
	 */
	private static boolean isParentFlowed(Node node)
	{
		if (XFA.SUBFORMTAG == node.getClassTag())
		{
			EnumValue ev = (EnumValue) node.getProperty("layout",0);
			if (ev == null || !(ev.getAttr().getInt() == 1769472 || ev.getAttr().getInt() == 1769474))
			{
				return false;
			}

		}
		Node parentNode = node.getXFAParent();
		if (parentNode == null)
		{
			return true;
		}
		
		return isParentFlowed(parentNode);
		
	}

	private static void identifyTargetAreaAndFields(LayoutType layoutType, Set<TargetArea> targetAreas, Set<Field> fields,Set<Table> tables, Table table,
			TableLayout parentTableLayout, NodeList nodes,boolean processingPageSetNode)
	{
		for(int i=0;i<nodes.length();i++)
		{
			Node node = (Node)nodes.item(i);
			
			TableLayout currentTableLayout=parentTableLayout;
			
			if(XFA.PAGESETTAG == node.getClassTag())
			{
				processingPageSetNode = true;
			}
			
			// Tables are detected only in fragment layouts; template fields inside tables are
			// recorded as plain fields.
			if(layoutType != LayoutType.TEMPLATE && XFA.SUBFORMTAG == node.getClassTag())
			{
				currentTableLayout = getTableLayout(node);
				
				if(currentTableLayout == TableLayout.NONE && parentTableLayout!=TableLayout.NONE )
				{
					// a subform without its own table layout inside a table part inherits the parent's table layout
					currentTableLayout = parentTableLayout;
				}
				else if(currentTableLayout!=TableLayout.NONE && parentTableLayout!=TableLayout.ROW)
				{
					
				// A table part nested inside a body row starts no table or row, but its own layout
				// value is still passed down to its children.
				if(currentTableLayout == TableLayout.TABLE)
				{
					// This reassigns the parameter, so later siblings in this loop and all
					// descendants fill this table. The container positions record how many
					// top-level fields and target areas came before the table.
					table = new Table();
					table.setPosition(tableCount++);
					table.setContainerFieldPosition(fieldCount);
					table.setContainerTargetAreaPosition(taCount);
					// set the tableName
					String tableName = node.getName();
					if (tableName == null || tableName.trim().length() == 0)
					{
						tableName = "Table";
					}
					table.setTableName(tableName);
					table.setTableSOMExpression(node.getSOMExpression());
					tables.add(table);
				}
				else if (currentTableLayout == TableLayout.ROW)
				{
						// A dynamic table ends up with exactly one body row. If the first row was
						// repeatable, any later row fails here with 354; if a later row is the
						// repeatable one, the check below fails. This relies on an enclosing table
						// subform having already set table.
						if(table.isDynamicTable())
						{
							throw new ICCException(ExceptionCodes.DYNAMIC_TABLE_WITH_MULTIPLE_ROW, null, ExceptionMessages.LOG_ERROR);
						}	
						
						cellCountInTableRow=0;
					// we are adding the row just to identify the number of
					// rows in the table. 
					List<TableRow> bodyRows = table.getBodyRows();
					TableRow bodyRow = new TableRow();
					String rowName = node.getName();
					if(rowName == null || rowName.trim().length() == 0)
					{
						rowName = "BodyRow";
					}
					bodyRow.setName(rowName);
					bodyRow.setRowSOMExpression(node.getSOMExpression());
					bodyRows.add(bodyRow);
					// Original and configured row counts start equal; configuration may raise the
					// configured count later.
					table.setOriginalBodyRowCount(bodyRows.size());
					table.setConfiguredBodyRowCount(bodyRows.size());
					boolean isDynamicTable = isRepeatableRow(node);
						
					if(isDynamicTable && table.getBodyRows().size()>1)
					{
						throw new ICCException();
					}
					else
					{
						table.setDynamicTable(isDynamicTable);
					}
				}
				else if (currentTableLayout == TableLayout.HEADER)
				{
					// we are adding header
					
					cellCountInTableRow=0;
					TableRow headerRow = new TableRow();
					String rowName = node.getName();
					if(rowName == null || rowName.trim().length() == 0)
					{
						rowName = "HeaderRow";
					}
					headerRow.setName(rowName);
					headerRow.setRowSOMExpression(node.getSOMExpression());
					table.setHeaderRow(headerRow);
					
				}
				else if (currentTableLayout == TableLayout.FOOTER)
				{
					// we are adding footer
					cellCountInTableRow=0;
					TableRow footerRow = new TableRow();
					String rowName = node.getName();
					if(rowName == null || rowName.trim().length() == 0)
					{
						rowName = "FooterRow";
					}
					footerRow.setName(rowName);
					footerRow.setRowSOMExpression(node.getSOMExpression());
					table.setFooterRow(footerRow);
				}
				}
			}

			// A target area is a subform outside a page set, not internal, with no child
			// containers, and with the bind match value that fieldHasBinding rejects for fields.
			// Target areas, fields and table draws are not descended into; every other node is.
			if(!processingPageSetNode && XFA.SUBFORMTAG == node.getClassTag() && !node.getName().endsWith(INTERNAL_TARGET_IDENTIFIER) 
					&& isEmptySubform(node) && subformHasNoBinding(node))
			{
				// add target area
				TargetArea ta = new TargetArea();
				ta.setPath(node.getSOMExpression());
				ta.setDisplayName(node.getName());
				boolean tableTa=false;
				
				if(layoutType == LayoutType.TEMPLATE)
				{
					// Template target areas are numbered in walk order. In a fragment, those
					// inside a table get a cell position instead and are kept only in their row.
					ta.setPosition(taCount++);
					targetAreas.add(ta);
				}
				else {
					tableTa = populateTableInfo(table,currentTableLayout,ta,null);
					if(!tableTa)
					{
						ta.setPosition(taCount++);
						targetAreas.add(ta);
					}
				}
			}
			else if(isQualifyingField(node) && isValidField(node) && !node.getName().endsWith(INTERNAL_TARGET_IDENTIFIER) && fieldHasBinding(node))
			{
				//Add field
				Field field = new Field();
				field.setPath(node.getSOMExpression());
				field.setDisplayName(node.getName());
				field.setType(getFieldType(node));

				//set caption field
				field.setCaption(getFieldCaption(node));
				
				//set XFA Field Type
				field.setXfaFieldType(getXfaFieldType(node));
				
				//Set Values and labels
				setFieldValuesAndLabels(node, field); 
				
				boolean tableField=false;
				
				if(layoutType == LayoutType.TEMPLATE)
				{
					field.setPosition(fieldCount++);
					fields.add(field);
				}
				else {
					tableField = populateTableInfo(table,currentTableLayout,null,field);
					if(!tableField)
					{
						field.setPosition(fieldCount++);
						fields.add(field);
					}
				}
			}
			else if(currentTableLayout == TableLayout.HEADER && node.isSameClass(XFA.DRAWTAG))
			{
				//count the columns in the table
				table.getHeaderRow().setLastDrawPosition(cellCountInTableRow++);
				table.getHeaderRow().setLastDrawSOMExpression(node.getSOMExpression());
			}
			else if(currentTableLayout == TableLayout.FOOTER && node.isSameClass(XFA.DRAWTAG))
			{
				//count the columns in the table
				table.getFooterRow().setLastDrawPosition(cellCountInTableRow++);
				table.getFooterRow().setLastDrawSOMExpression(node.getSOMExpression());
			}
			else if(currentTableLayout == TableLayout.ROW && node.isSameClass(XFA.DRAWTAG))
			{
				//count the columns in the table
				TableRow currentRow = table.getBodyRows().get(table.getBodyRows().size()-1);
				currentRow.setLastDrawPosition(cellCountInTableRow++);
				currentRow.setLastDrawSOMExpression(node.getSOMExpression());
				// Only body-row draws update the column count. Header and footer draws take a cell
				// position but do not, while header and footer fields and target areas do through
				// populateTableInfo.
				setTableColumnCount(table);
			}
			else 
			{
				//go deep into tree
				identifyTargetAreaAndFields(layoutType, targetAreas, fields, tables, table,currentTableLayout,node.getNodes(),processingPageSetNode);
			}
			
			//exit from page set
			if(XFA.PAGESETTAG == node.getClassTag())
			{
				// Reset so that siblings after the page set are treated as body content.
				processingPageSetNode = false;
			}
		}
		
	}

	/**
	 * Returns the exclGroup class name, the ui child class name for a field, or null. The ui
	 * element is created by default if missing.
	 */
	private static String getXfaFieldType(Node node)
	{
		// check whether it is an exclusive group.
		if (node.isSameClass(XFA.EXCLGROUPTAG))
		{
			//exclusive group
			return node.getClassName();			
		}
		else if (node.isSameClass(XFA.FIELDTAG))
		{
			Node uiTag = getXFASubElement(node, XFA.UITAG, true);
			Node uiChildTag = uiTag.getFirstXFAChild();
			if (uiChildTag != null)
			{
				//text or numeric or any others.
				return uiChildTag.getClassName();
			}
		}
		
		return null;
	}

	private static void setFieldValuesAndLabels(Node node, Field field)
	{
		// Exceptions are logged and swallowed so one bad field does not abort parsing; the field
		// keeps whatever was set before the failure.
		try
		{	
			//1. For an exclusive group, the captions of its fields are the labels and the first item of each field is the value.
			//2. For a choice list with "save" specified on items, the items are values, otherwise labels.
			
			if (node.isSameClass(XFA.EXCLGROUPTAG))
			{
				NodeList nodeList = node.getNodes();
				if (nodeList != null)
				{
					// Labels get one entry per child field even when the caption is null; values
					// get one only when the field has items. Example: three radio fields, one
					// without items, give 3 labels and 2 values.
					List<String> values = new ArrayList<String>();
					List<String> labels = new ArrayList<String>();
					for (int i = 0; i < nodeList.length(); i++)
					{
						Node childField = (Node) nodeList.item(i);
						if (childField.isSameClass(XFA.FIELDTAG))
						{
							labels.add(getFieldCaption(childField));
							Node itemsNode  = getXFASubElement(childField, XFA.ITEMSTAG, true);
							
							List<String> itemValues = getItemValues(itemsNode);
							if (itemValues != null && itemValues.size()>0)
							{
								values.add(itemValues.get(0));
							}
						}
					}
					field.setValues(values);
					field.setLabels(labels);
				}
			}
			else
			{
				Node uiTag = getXFASubElement(node, XFA.UITAG, true);
				Node uiChildTag = uiTag.getFirstXFAChild();
				//Check for the items for fields
				NodeList nodeList = node.getNodes();
				if (nodeList != null && nodeList.length()>0)
				{
					for (int i = 0; i < nodeList.length(); i++)
					{
						Node childNode = (Node) nodeList.item(i);
						if (childNode.isSameClass(XFA.ITEMSTAG))
						{
							// Each items node overwrites the result of an earlier one.
							List<String> itemValues = getItemValues(childNode);
							//check form UI type for choice list
							if(uiChildTag.isSameClass(XFA.CHOICELISTTAG))
							{
								//Check for save
								if(childNode.isPropertySpecified(XFA.SAVETAG,true,1))
								{
									if(itemValues != null){
										field.setValues(itemValues);	
									}
								}
								else
								{
									field.setLabels(itemValues);
								}
							}
							else
							{
								field.setValues(itemValues);
							}
							
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			//Don't throw exception. It will just give values and labels of template fields  incorrectly.
			logger.error("Exception in setFieldValuesAndLabels: " + field.getDisplayName(), e);
		}		
	}

	
	private static List<String> getItemValues(Node itemNode)
	{
		// Attribute children are skipped; every other child contributes its first child's text.
		List<String> values  = new ArrayList<String>();
		
		NodeList childNodes = itemNode.getNodes();
		if (childNodes != null && childNodes.length()>0)
		{
			for (int i = 0; i < childNodes.length(); i++)
			{
				Node childNode = (Node) childNodes.item(i);
				if(childNode!=null && !childNode.isSameClass(XFA.ATTRIBUTESTAG))
				{
					// Get First Node which will be text node
					Node textNode = childNode.getFirstXFAChild();
					values.add(textNode.getData());
				}
			}
		}
		return values;
	}
	
	private static String getFieldCaption(Node node)
	{
		// Caption and value elements are created if absent, so a field without caption text
		// returns null instead of failing.
		Node captionNode = getXFASubElement(node, XFA.CAPTIONTAG, true);
		// get the value tag -> getData

		Node valueNode = getXFASubElement(captionNode, XFA.VALUETAG, true);
		Node valueChildNode = valueNode.getFirstXFAChild();
		if (valueChildNode != null)
		{
			Node value = valueChildNode.getFirstXFAChild();
			if (value != null)
			{
				return value.getData();
			}
		}
		return null;
	}

	private static void setTableColumnCount(Table table)
	{
		// The column count is the largest cell count seen in any body row, or in a header or
		// footer field or target area, and it never shrinks. Example: rows with 3 and 5 cells give
		// 5. Configured is set with original, so at parse time it is never below it.
		if (table.getOriginalColumnCount() < cellCountInTableRow)
		{
			table.setOriginalColumnCount(cellCountInTableRow);
			table.setConfiguredColumnCount(cellCountInTableRow);
		}
	}
	
	/**
	 * Walks up the ancestors until one has a non-empty w. A body-row ancestor inside a table
	 * yields that column's entry from the table's columnWidths instead.
	 */
	public static String getContainerWidth(Element containerNode)
	{
		
		Element containerParent  = (Element)containerNode.getXFAParent();
		Element lastContainerParent = containerNode;
		Attribute parentWidth = null;
		
		while((parentWidth == null || "".equals(parentWidth.getAttrValue()))
				&& containerParent!=null)
		{
			//check the width of the container parent
			parentWidth = containerParent.getAttributeByName("w",true);
			if(parentWidth == null || "".equals(parentWidth.getAttrValue()))
			{
				TableLayout tableLayout = getTableLayout(containerParent);
				if(tableLayout == TableLayout.ROW)
				{
					int position = 0;
					Node rowChild =  lastContainerParent;
					
					// Counts the subform and field siblings before the row's child that holds the
					// container; draws are not counted. Example: columnWidths "30mm 50mm 20mm" and
					// the second field cell give position 1, so "50mm".
					while (rowChild!=null && rowChild.getPreviousXMLSibling()!=null)
					{
						rowChild = rowChild.getPreviousXMLSibling();
						
						if (rowChild.getClassTag() == XFA.SUBFORMTAG
								|| rowChild.getClassTag() == XFA.FIELDTAG)
						{
							position++;
						}
					}
					
					Element tableElement = (Element) containerParent.getXFAParent();
					tableLayout = getTableLayout(tableElement);
					if(tableLayout == TableLayout.TABLE)
					{
						Attribute columnWidth = (Attribute)tableElement.getAttributeByName("columnWidths",true);
						if(columnWidth!=null && columnWidth.getAttrValue()!=null && columnWidth.getAttrValue().trim().length()>0)
						{
							String columnWidthValue = columnWidth.getAttrValue();
							// Splitting on one space means widths must be separated by exactly one
							// space. With too few entries, the walk continues upward.
							String[] columnWidthArray = columnWidthValue.split(" ");
							if(columnWidthArray.length>=position+1)
							{
								String containerWidth = columnWidthArray[position];
								return containerWidth;
							}
						}
					}
				}
			}
			
			lastContainerParent  = containerParent;
			containerParent = (Element)containerParent.getXFAParent();
		}
		
		// Reaching the root returns the last ancestor's w value, which may be empty, or null when
		// it had no w attribute.
		if(parentWidth!=null)
		{
			return parentWidth.getAttrValue();
		}
		else
		{
			return null;
		}
		
		
	}
	
	private static TableLayout getTableLayout(Node node)
	{
		// Only the layout value decides, and for the row-type value the role of the first assist
		// child. Any other role, or no assist, gives NONE.
		EnumValue ev = (EnumValue) node.getProperty("layout", 0);
		
		if(ev == null)
			return TableLayout.NONE;
		else if(ev.getAttr().getInt() == 1769476)
		{
			return TableLayout.TABLE;
		}
		else if(ev.getAttr().getInt() ==  1769477)
		{
			NodeList nodes = node.getNodes();
			
			for(int i=0;i<nodes.length();i++)
			{
				Node childNode = (Node)nodes.item(i);
				if(childNode.getClassTag() == XFA.ASSISTTAG)
				{
					StringAttr role = (StringAttr)childNode.getProperty("role", 0);
					if(role.getAttrValue().equals("TH"))
					{
						return TableLayout.HEADER;
					}
					else if(role.getAttrValue().equals("TR"))
					{
						return TableLayout.ROW;
					}
					else if(role.getAttrValue().equals("TF"))
					{
						return TableLayout.FOOTER;
					}
					else {
						return TableLayout.NONE;
					}
				}
			}
			return TableLayout.NONE;
		}
		else
		{
			return TableLayout.NONE;
		}
	}
	
	private static boolean isRepeatableRow(Node node)
	{
		// Only the first occur child is checked. A max of -1 or above 1 is repeatable; a missing
		// max is not.
		NodeList nodes = node.getNodes();
		if(nodes==null){
			return false;
		}
		for(int i=0;i<nodes.length();i++)
		{
			Node childNode = (Node)nodes.item(i);
			if(childNode.getClassTag() == XFA.OCCURTAG)
			{
				com.adobe.xfa.Int maxAttr = (Int) childNode.getProperty("max", 0);
				if(maxAttr == null){
					return false;
				}
				int max = maxAttr.getValue();
				if(max == -1 || max >1){
					return true;
				}
				return false;
			}
		}
		return false;
	}
	
	private static boolean populateTableInfo(Table table,TableLayout tableLayout,TargetArea targetArea, Field field)
	{
		// With no table, or a TABLE-level node, this returns false, and the caller adds the item
		// to the layout's top-level list with its own counter.
		if (table==null || tableLayout==TableLayout.NONE || tableLayout==TableLayout.TABLE)
		{
			return false;
		}
		else
		{
			Set<Field> fields = null;
			Set<TargetArea> targetAreas = null;
			if(tableLayout == TableLayout.HEADER)
			{
				fields = table.getHeaderRow().getFields();
				targetAreas = table.getHeaderRow().getTargetAreas();
			}
			else if(tableLayout == TableLayout.ROW)
			{
				// Target areas are not allowed in rows of a dynamic table; dynamic is fixed when
				// the row is created, before its cells are walked.
				if(targetArea!=null)
				{
					if(table.isDynamicTable())
					{
						throw new ICCException(ExceptionCodes.DYNAMIC_TABLE_ONLY_FIELD_ALLOWED, null, ExceptionMessages.LOG_ERROR);
					}
				}
				
				int rowCount = table.getBodyRows().size();
				// Cells go into the last body row, the one currently being walked.
				TableRow currentTableRow = table.getBodyRows().get(rowCount-1);
				fields = currentTableRow.getFields();
				targetAreas = currentTableRow.getTargetAreas();
			
			}else if(tableLayout == TableLayout.FOOTER)
			{
				fields = table.getFooterRow().getFields();
				targetAreas = table.getFooterRow().getTargetAreas();
			}
		
			if(targetArea!=null)
			{
				// Fields, target areas and draws share one counter, so the position is the cell
				// index within the part.
				targetArea.setPosition(cellCountInTableRow++);
				targetAreas.add(targetArea);
			}
			else if(field!=null)
			{
				field.setPosition(cellCountInTableRow++);
				fields.add(field);
			}
			
			setTableColumnCount(table);
			return true;
		}
	}
	
	private static boolean fieldHasBinding(Node node)
	{
		// No bind element means bindable; only the one match value excludes a field. That same
		// value is what makes a subform a target area.
		Element bindElement = getXFASubElement(node, XFA.BINDTAG, false);
		//for output and both, SOM will return true. For input binding will be there.
		return bindElement == null || (bindElement != null && ((EnumValue) bindElement.getAttribute(XFA.MATCHTAG)).getInt() != 2031616);
	}
	
	/**
	 * 
	 * @param node
	 *            : Node for excl group for which we need to get all the child fields
	 * @return: Node list of childfields.
	 */
	private static NodeList getChildFields(Node node)
	{
		// Removing from the end keeps the indices of unvisited children unchanged.
		NodeList childNodes = node.getNodes();
		int len = childNodes.length();
		for (int i = len - 1; i >= 0; i--)
		{
			Node childNode = (Node) childNodes.item(i);
			if (!childNode.isSameClass(XFA.FIELDTAG))
			{
				childNodes.remove(childNode);
			}
		}
		return childNodes;
	}
	
	
	/**
	 * checks if this field has to be added in the list of fields
	 * A node qualifies
	 * <li>If it is a field that is not inside an exclGroup, or</li>
	 * <li>If it is an exclGroup that has at least one field.</li>
	 * @param node
	 */
	private static boolean isQualifyingField(Node node)
	{
		// check if it is field and is not enclosed in excl group.
		
		if(node.isSameClass(XFA.FIELDTAG))
		{
			// A field inside an exclGroup does not count on its own; the group represents it.
			Element xfaParent = node.getXFAParent();
			if(xfaParent == null || !xfaParent.isSameClass(XFA.EXCLGROUPTAG))
			{
				return true;
			}
		}

		//an excl group qualifies only if it contains fields
		if(node.isSameClass(XFA.EXCLGROUPTAG)){
			// A group with no child fields does not qualify.
			return getChildFields(node).length()>0;
		}
		
		return false;	
	}

	/**
	 * This function checks if the supplied form node(excl grp or field) is valid so that it can be used as a field in the form.
	 * @param node Supplied form node
	 * @return
	 */
	private static boolean isValidField(Node node)
	{
		//Handle Excl Grp 
		if(node.isSameClass(XFA.EXCLGROUPTAG))
		{
			// A group is valid only when every child is valid and all share one type. An empty
			// group passes here but is rejected by isQualifyingField.
			NodeList childFields = getChildFields(node);
			Field.FieldType exgrpType = null;
			for(int i=0;i< childFields.length();i++)
			{
				Node childField = (Node) childFields.item(i);
				if(!isValidField(childField)){
					return false;
				}
				
				//Check if an excl grp has all children of same type.
				if(exgrpType==null)
				{
					exgrpType = getFieldType(childField);
				}
				else if(getFieldType(childField)!=exgrpType)
				{
					return false;
				}				
			}
			
			return true;
		}
		 
		//Handle Simple field
		Element uiNode = getXFASubElement(node, XFA.UITAG, true);

		Element uiChildNode = (Element) uiNode.getOneOfChild(true, true);

		//exclude button, signature and default UI fields.
		if(uiChildNode.isSameClass(XFA.BUTTONTAG) || uiChildNode.isSameClass(XFA.SIGNATURETAG) ||uiChildNode.isSameClass(XFA.DEFAULTUITAG))
		{
			return false;
		}

		// The UI and value must agree. Example: numericEdit with a text value is rejected; an
		// image value needs imageEdit or exObject; a rich-text value needs textEdit; arc, line and
		// rectangle values are never fields.
		Element valueNode = getXFASubElement(node, XFA.VALUETAG, true);
		Element valueChildNode = (Element) valueNode.getOneOfChild(true, true);
		
		
		//the UI type and the value type must match.
		if((uiChildNode.isSameClass(XFA.DATETIMEEDITTAG) && !(valueChildNode.isSameClass(XFA.DATETAG) || valueChildNode.isSameClass(XFA.TIMETAG) || valueChildNode.isSameClass(XFA.DATETIMETAG)))
			|| (uiChildNode.isSameClass(XFA.NUMERICEDITTAG) &&  !(valueChildNode.isSameClass(XFA.INTEGERTAG) || valueChildNode.isSameClass(XFA.DECIMALTAG) || valueChildNode.isSameClass(XFA.FLOATTAG)))
			|| (valueChildNode.isSameClass(XFA.IMAGETAG) && !(uiChildNode.isSameClass(XFA.IMAGEEDITTAG)||uiChildNode.isSameClass(XFA.EXOBJECTTAG) ) )
			|| (valueChildNode.isSameClass("exData") && (!uiChildNode.isSameClass(XFA.TEXTEDITTAG)))
			|| valueChildNode.isSameClass(XFA.ARCTAG)
			|| valueChildNode.isSameClass(XFA.LINETAG)
			|| valueChildNode.isSameClass(XFA.RECTANGLETAG)
			){
				return false;
			}
		
		return true;
	}
	
	private static boolean isEmptySubform(Node node)
	{
		// check that the subform has no child containers or content.
		Element area = getXFASubElement(node, XFA.AREATAG, false);
		Element draw = getXFASubElement(node, XFA.DRAWTAG, false);
		Element excel = getXFASubElement(node, XFA.EXCLGROUPTAG, false);
		Element exObject = getXFASubElement(node, XFA.EXOBJECTTAG, false);
		Element field = getXFASubElement(node, XFA.FIELDTAG, false);
		Element subform = getXFASubElement(node, XFA.SUBFORMTAG, false);
		Element formSet = getXFASubElement(node, XFA.SUBFORMSETTAG, false);

		if (area == null
				&& draw == null
				&& excel == null
				&& exObject == null
				&& field == null
				&& subform == null
				&& formSet == null)
		{
			return true;
		}

		return false;
	}

	private static boolean subformHasNoBinding(Node node)
	{
		Element bindElement = getXFASubElement(node, XFA.BINDTAG, false);
		return bindElement != null &&           
				(((EnumValue) bindElement.getAttribute(XFA.MATCHTAG)).getInt() == 2031616) ;
	}
	
	private static Field.FieldType getFieldType(Node node)
	{
		Field.FieldType type = null;
		
		if(node.isSameClass(XFA.EXCLGROUPTAG)){
			NodeList childFields = getChildFields(node);
			// A group takes its first field's type; callers reach this only for groups with at
			// least one field.
			Node childField = (Node) childFields.item(0);
			return getFieldType(childField);
		}
		Element valueNode = getXFASubElement(node, XFA.VALUETAG, true);
		Element contentNode = (Element) valueNode.getOneOfChild(true, true);
		

		if (contentNode.isSameClass(XFA.DATETAG))
		{
			type = Field.FieldType.DATE;
		}
		else if (contentNode.isSameClass(XFA.TIMETAG))
		{
			type = Field.FieldType.TIME;
		}
		else if (contentNode.isSameClass(XFA.DATETIMETAG))
		{
			type = Field.FieldType.DATETIME;
		}
		else if (contentNode.isSameClass(XFA.INTEGERTAG))
		{
			//check if the checkbox Field
			Element uiNode = getXFASubElement(node, XFA.UITAG, true);
			Element uiChild = (Element)uiNode.getOneOfChild(true,true);
			// A check button under an exclGroup is a radio button, otherwise a checkbox; other
			// integer UIs are INTEGER.
			if(uiChild !=null && uiChild.isSameClass(XFA.CHECKBUTTONTAG))
			{
				//a check button inside an exclusive group is a radio button.
				if(node.getXFAParent().isSameClass(XFA.EXCLGROUPTAG))
					type = Field.FieldType.RADIOBUTTON;
				else
					type = Field.FieldType.CHECKBOX;
			}
			else
			{
				type = Field.FieldType.INTEGER;
			}
		}
		else if (contentNode.isSameClass(XFA.FLOATTAG) || contentNode.isSameClass(XFA.DECIMALTAG))
		{
			type = Field.FieldType.FLOAT;
		}
		else if (contentNode.isSameClass(XFA.EXDATATAG)){
			type = Field.FieldType.RICHTEXT;
		} else if(contentNode.isSameClass(XFA.TEXTTAG)){
			type = Field.FieldType.PLAINTEXT;
		} else if(contentNode.isSameClass(XFA.IMAGETAG)){
			type = Field.FieldType.IMAGE;
		}

		if (type == null)
		{
			// if it was none of the type, we will mark this as string
			type = Field.FieldType.PLAINTEXT;
		}
		return type;
	}

	/**
	 * 
	 * This is the helper method that creates the XFA Document based on input XDP bytes
	 * <p>
	 * The document must contain a template model.
	 * </p>
	 * 
	 * @param xdp
	 *            XDP content to load
	 * 
	 * @return XFA Document as {@link Document}
	 */
	private static Document loadXFADocument(byte[] xdp)
	{
		// Create the AppModel.
		AppModel appModel = new AppModel(null);
		Document document = new Document(appModel);

		// Add the Factories required for loading all types of XML objects.
		appModel.addFactory(new TemplateModelFactory());
		appModel.addFactory(new DataModelFactory());
		appModel.addFactory(new ConfigurationModelFactory());
		appModel.addFactory(new LocaleSetModelFactory());
		appModel.addFactory(new ConnectionSetModelFactory());

		// use the document object to load XML data in various forms
		try
		{
			document.load(new ByteArrayInputStream(xdp), null, false);
		}
		catch (Exception e)
		{
			// Both a load failure and a document with no template raise 302.
			throw new ICCException(ExceptionCodes.LAYOUT_INVALID_XDP, ExceptionMessages.LOG_ERROR, e);
		}

		if (TemplateModel.getTemplateModel(appModel, false) == null)
		{
			throw new ICCException(ExceptionCodes.LAYOUT_INVALID_XDP, ExceptionMessages.LOG_ERROR);
		}

		return document;

	}
	
	/**
	 * 
	 * This is the helper method that helps get an XFA subelement of a given element
	 * 
	 * @param eventNode
	 *            Node in which the subelement is to be found
	 * @param classTag
	 *            ClassTag of the element to be returned
	 * @param createDefault
	 *            if TRUE, a default element is created when none is present
	 * 
	 * @return {@link Element} resource
	 */
	private static Element getXFASubElement(Node eventNode, int classTag, boolean createDefault)
	{
		Element el = ((Element) eventNode).getElement(classTag, true, 0, createDefault, false);
		
		return el;

	}

	/**
	 * Customize a fragment layout as per user customizations.
	 * This method will check if the fragment layout is marked as customized. 
	 * If yes, then it will convert the additional table columns as configured by the user 
	 * to the fragment layout XDP using templateModel library.
	 * 
	 * @param fragmentLayout {@link FragmentLayout}
	 * 
	 * @return true if fragment is customized and XDP is updated. false if fragmentLayout is not marked as customized.
	 * 
	 * @throws UnsupportedEncodingException
	 */
	public static boolean customizeFragmentLayout(FragmentLayout fragmentLayout) throws UnsupportedEncodingException{
		
		// Customization always starts from the uploaded XDP, not the configured one, so it is
		// never applied on top of earlier output. The tables must already have been parsed,
		// because their configuration drives the extension.
		if(fragmentLayout.isCustomizedLayout()){
			
			if(fragmentLayout.getTables() == null || fragmentLayout.getTables().size() == 0){
				
				throw new ICCException("This fragment layout is not parsed before customization.");
				
			}
			
			Document fragmentDoc = loadXFADocument(fragmentLayout.getFilexdp());
			AppModel fragmentAppModel = fragmentDoc.getAppModel();
			TemplateModel fragmentTemplateModel = TemplateModel.getTemplateModel(fragmentAppModel, true);
			
			extendTableXFAObj(fragmentTemplateModel,fragmentLayout.getTables());
			
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			fragmentAppModel.saveXML(bos,null);
			
			fragmentLayout.setConfiguredFilexdp(bos.toByteArray());
			
			// The configured XDP is reparsed with retainOldConfig so the new table objects keep
			// the user configuration. parsingOriginalLayout is false, so the placeholder and
			// customizable flags are copied rather than recomputed.
			setTargetAreasAndFieldsForFragmentLayout(fragmentLayout,true,false);
			
			return true;
		}
		return false;
		
	}
	
	/**
	 * Set the user table configurations(customizations) to newly parsed fragmentLayout. 
	 * This method will copy user customizations from older table objects to newly parsed table objects.
	 * 
	 * Modifies the second parameter newTables
	 * 
	 * @param oldTables {@link Table}
	 * @param newTables {@link Table}
	 */
	private static void copyTableConfiguration(Set<Table> oldTables,Set<Table> newTables)
	{
		// Tables are paired by iteration position, not by name: the first old table configures the
		// first new table, and so on. New tables beyond the old count keep their parsed values.
		Iterator<Table> newTableIterator = newTables.iterator();
		for(Table oldTable : oldTables)
		{
			List<TableColumnDetails> tableColumnDetails = oldTable.getAdditionalTableColumns();
			
			if(newTableIterator.hasNext())
			{
				Table newTable = newTableIterator.next();
				newTable.setAdditionalTableColumns(tableColumnDetails);
				newTable.setDynamicTable(oldTable.isDynamicTable());
				newTable.setConfiguredBodyRowCount(oldTable.getConfiguredBodyRowCount());
				newTable.setConfiguredColumnCount(oldTable.getConfiguredColumnCount());
				newTable.setOriginalBodyRowCount(oldTable.getOriginalBodyRowCount());
				newTable.setOriginalColumnCount(oldTable.getOriginalColumnCount());
				newTable.setShowFooterRow(oldTable.isShowFooterRow());
				newTable.setShowHeaderRow(oldTable.isShowHeaderRow());
				newTable.setPlaceHolderTable(oldTable.isPlaceHolderTable());
				newTable.setCustomizable(oldTable.isCustomizable());
			}
		}
	}
	
	
	private static void extendTableXFAObj(TemplateModel fragmentTemplateModel, Set<Table> tables) throws UnsupportedEncodingException{
		
		for(Table table : tables)
		{
			if(!table.isCustomizable())
			{
				continue;
			}
			
			// Configuration may only add rows and columns; fewer than the original raises 352.
			if(table.getOriginalBodyRowCount() > table.getConfiguredBodyRowCount() ||
					table.getOriginalColumnCount() > table.getConfiguredColumnCount())
			{
				throw new ICCException(ExceptionCodes.ONLY_EXTENSION_ALLOWED, null, ExceptionMessages.LOG_ERROR);
			}
				
			else if(table.getOriginalBodyRowCount() == 0)
			{
				continue;
			}
			else if(table.isPlaceHolderTable())
			{
				createTableXFA(fragmentTemplateModel,table);
			}
			else
			{	
				// every configured column needs its column details
				if(table.getConfiguredColumnCount() > table.getAdditionalTableColumns().size())
				{
					throw new ICCException(ExceptionCodes.INSUFFICIENT_COL_DETAIL, null, ExceptionMessages.LOG_ERROR);
				}
				
				TableRow tableRow = null;
				String lastColumnSOM = null;
				Node lastColumn = null;
				Element parentNode = null;
				
				// We will first create body columns. Then we will extend rows 
				// If we extend rows first then un-necessary work of creating rows will happen.
				
				// now let us loop through the table rows and copy the columns
				for (int i = 0; i < table.getOriginalBodyRowCount(); i++)
				{
						//clone the columns
						tableRow = table.getBodyRows().get(i);
						String rowName = tableRow.getName();
						lastColumnSOM = getLastElementSOM(tableRow);
						lastColumn = fragmentTemplateModel.resolveNode(lastColumnSOM);
						parentNode = (Element)lastColumn.getXFAParent();

						
						for (int j = table.getOriginalColumnCount(); j < table.getConfiguredColumnCount(); j++)
						{
							Element newColumn = (Element)lastColumn.clone(parentNode);
							// Example: table "T", row "Row1", 2 original and 4 configured columns
							// add T_Row1_Col2 and T_Row1_Col3.
							String newColumnName = table.getTableName()+"_"+rowName+"_"+ADDITIONAL_COL_NAME_PREFIX+""+j;
							newColumn.setAttribute("", "name", "name", newColumnName);
							parentNode.appendChild(newColumn);
						}
				}

				// Now lets extend rows, since we are done with extending the column to existing rows now.

				// get last row of the table
				tableRow = table.getBodyRows().get(table.getOriginalBodyRowCount()-1);
				// New rows are clones of the last original row, so they already hold the added
				// columns. That is why columns are extended first.
				String lastRowSOM = tableRow.getRowSOMExpression();
				Node lastTableRow = fragmentTemplateModel.resolveNode(lastRowSOM);
				parentNode = (Element)lastTableRow.getXFAParent();

				//extend all rows
				for (int i = table.getOriginalBodyRowCount(); i < table.getConfiguredBodyRowCount(); i++)
				{
					Element newRow = (Element)lastTableRow.clone(parentNode);
					NodeList rowElements = newRow.getNodes();
					int columnCount = 0;
					for (int j = 0; j < rowElements.length(); j++)
					{
						Node node = (Node)rowElements.item(j);
						if (node instanceof Element)
					    {
					         if (XFA.SUBFORMTAG == node.getClassTag()
							|| XFA.FIELDTAG == node.getClassTag())
					         {
					        	 // Example: 2 original and 4 configured rows with four cells each
					        	 // add ExtRow2 with T_ExtRow2_Col0 to Col3, then ExtRow3. Draw
					        	 // cells in cloned rows keep their cloned names.
					        	 String newColumnName = table.getTableName()+"_"+ADDITIONAL_ROW_NAME_PREFIX+""+i+"_"+ADDITIONAL_COL_NAME_PREFIX+""+columnCount++;
					        	 ((Element)node).setAttribute("", "name", "name", newColumnName);
					         	}
					    }
					}
					// lastly set the name to the additional row.
					String newRowName = ADDITIONAL_ROW_NAME_PREFIX+""+i;
					newRow.setAttribute("", "name", "name", newRowName);
					parentNode.appendChild(newRow);
				}
				
				
				//Add headers and footers to newly Added columns
				
				if(!table.isShowHeaderRow()){
					if(table.getHeaderRow()!=null)
					{
						Node headerNode = fragmentTemplateModel.resolveNode(table.getHeaderRow().getRowSOMExpression());
						headerNode.remove();						
					}
				}
				else {
					extendHeaderFooter(table, table.getHeaderRow(),fragmentTemplateModel,true);
				}

				if(!table.isShowFooterRow()){
					
					if(table.getFooterRow()!=null)
					{
						Node footerNode = fragmentTemplateModel.resolveNode(table.getFooterRow().getRowSOMExpression());
						footerNode.remove();
					}
				}
				else {
					extendHeaderFooter(table, table.getFooterRow(),fragmentTemplateModel,false);
				}
				
				// move the footer after the newly added rows
				if(table.isShowFooterRow())
				{
					if(table.getOriginalBodyRowCount() < table.getConfiguredBodyRowCount())
					{
						if(table.getFooterRow()!=null)
						{
							// The footer is removed and re-appended to the same parent so it
							// follows the appended rows.
							String footerSOM = table.getFooterRow().getRowSOMExpression();
							Node footerNode = fragmentTemplateModel.resolveNode(footerSOM);
							parentNode = (Element)footerNode.getXFAParent();
							footerNode.remove();
							parentNode.appendChild(footerNode);
						}
					}
				}
			}//body row > 0
		}//tables
	}
	
	private static void extendHeaderFooter(Table table, TableRow tableRow, TemplateModel fragmentTemplateModel, boolean isHeader){
		
		if(tableRow == null)
			return;

		Field lastField = null;
		
		if(tableRow.getFields().size()>0)
			lastField = (Field)tableRow.getFields().toArray()[tableRow.getFields().size()-1];

		String lastColumnSOM = null;
		
		// The cell cloned is the last field if it lies after the last draw, otherwise the last
		// draw. Target areas are not considered here. With no cell, nothing is added.
		if(lastField != null && lastField.getPosition() > tableRow.getLastDrawPosition())
		{
			lastColumnSOM = lastField.getPath();
		}
		else
		{
			lastColumnSOM = tableRow.getLastDrawSOMExpression(); 	
		}
		
		if(lastColumnSOM==null || lastColumnSOM.trim().equals(""))
		 return;

		Node lastColumn = fragmentTemplateModel.resolveNode(lastColumnSOM);
		Element parentNode = (Element)lastColumn.getXFAParent();
		
		for (int i = table.getOriginalColumnCount(); i < table.getConfiguredColumnCount(); i++)
		{
			Element newColumn = (Element)lastColumn.clone(parentNode);
			String newColumnName = null;
			if(isHeader)
				newColumnName = table.getTableName()+"_"+table.getHeaderRow().getName()+"_"+ADDITIONAL_COL_NAME_PREFIX+""+i;
			else
				newColumnName = table.getTableName()+"_"+table.getFooterRow().getName()+"_"+ADDITIONAL_COL_NAME_PREFIX+""+i;
			
			newColumn.setAttribute("", "name", "name", newColumnName);
			
			//set the text
			
			if(newColumn.isSameClass(XFA.DRAWTAG))
			{
				Draw drawNode = (Draw)newColumn;
				String nodeText = null;
				// i is the column position in the additional-column list.
				TableColumnDetails additionalColumn = table.getAdditionalTableColumns().get(i);
				
				if(isHeader)
					nodeText = additionalColumn.getHeaderName();
				else
					nodeText = additionalColumn.getFooterName();
				
				if(nodeText == null)
				{
					nodeText = "";
				}
				
				drawNode.setRawValue(nodeText);
				
			}
			parentNode.appendChild(newColumn);
		}		

	}
	
	
	/**
	 * Returns the SOM of whichever of the last field and last target area has the higher cell
	 * position, or null when the row has neither. Example: field at 2 and TA at 3 give the TA.
	 */
	private static String getLastElementSOM(TableRow tableRow) 
	{
		//fields
		
		String lastColumnSOM = null;
		int lastColumnPosition = -1;
		
		if(tableRow.getFields().size()>0)
		{
			Field lastField = (Field)tableRow.getFields().toArray()[tableRow.getFields().size()-1];
			lastColumnPosition = lastField.getPosition();
			lastColumnSOM = lastField.getPath();
		}
		
		if(tableRow.getTargetAreas().size()>0)
		{
			TargetArea lastTA = (TargetArea)tableRow.getTargetAreas().toArray()[tableRow.getTargetAreas().size()-1];
			if(lastTA.getPosition() > lastColumnPosition)
			{
				lastColumnSOM = lastTA.getPath();
			}
		}
		
		return lastColumnSOM;
		
	}
	

	
	/**
	 * 
	 *  This method actually creates a table xfa object in template model document by using template, i.e com/adobe/icc/table.xml
	 *  This one is called for tables which do not have fields/ta mapped at all. i.e for placeholder tables.
	 * @param fragmentTemplateModel
	 * @param table
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	
	private static boolean createTableXFA(TemplateModel fragmentTemplateModel, Table table) throws UnsupportedEncodingException{
		
		// Here the detail count must equal the configured column count exactly, because one cell
		// is built per detail.
		if(table.getConfiguredColumnCount() != table.getAdditionalTableColumns().size() )
		{
			throw new ICCException(ExceptionCodes.MISMATCH_CONFIGURED_COLUMN, null, ExceptionMessages.LOG_ERROR);
		}

		// A dynamic placeholder table may have only one configured row; that row is made
		// repeatable below.
		if(table.isDynamicTable() && table.getConfiguredBodyRowCount()>1){
			throw new ICCException(ExceptionCodes.DYNAMIC_TABLE_WITH_MULTIPLE_ROW, null, ExceptionMessages.LOG_ERROR);
		}
		
		//get the template table object and update name, byte length string.
		org.dom4j.Document tableObjTemplate = loadDocumentFromResource("com/adobe/icc/table.xml");
		org.dom4j.Element targetAreaNodeTemplate = (org.dom4j.Element) getNode("//subform[@name='TargetArea']",tableObjTemplate);
		org.dom4j.Element fieldNodeTemplate = (org.dom4j.Element) getNode("//field[@name='Field']",tableObjTemplate);
		
		// handling header and footer row changes
		List<TableColumnDetails> tableColumns = table.getAdditionalTableColumns();
		
		if (table.getHeaderRow() != null)
		{
			if(table.isShowHeaderRow()){
				createHeaderFooter(fragmentTemplateModel, tableColumns, table.getHeaderRow(),true);
				
			}else {
				Node headerNode = fragmentTemplateModel.resolveNode(table.getHeaderRow().getRowSOMExpression());
				headerNode.remove();
			}
			
		}

		if (table.getFooterRow() != null)
		{
			if(table.isShowFooterRow()){
				createHeaderFooter(fragmentTemplateModel, tableColumns, table.getFooterRow(),false);
			}else {
				Node footerNode = fragmentTemplateModel.resolveNode(table.getFooterRow().getRowSOMExpression());
				footerNode.remove();
			}
		}

		int j = 0;

		if (table.getBodyRows() != null && table.getBodyRows().size() > 0)
		{
			TableRow bodyRow = table.getBodyRows().get(0);

			Element bodyRowNode = (Element) fragmentTemplateModel.resolveNode(bodyRow.getRowSOMExpression());
			String bodyRowHeight = ""; 
			
			// The placeholder draw gives the row height and is removed, so the row holds only the
			// new cells.
			if(bodyRow.getLastDrawSOMExpression()==null)
			{
				//the body row has no draw to take the cell height from.
				throw new ICCException(ExceptionCodes.NO_DRAW_ELEMENT, null, ExceptionMessages.LOG_ERROR);
			}
			
			Element bodyDrawNode = (Element)fragmentTemplateModel.resolveNode(bodyRow.getLastDrawSOMExpression());
			bodyDrawNode.remove();
			
			bodyRowHeight = bodyDrawNode.getAttributeByName("h", false).getAttrValue();
			
			if(table.isDynamicTable())
			{
				Occur occur = (Occur) fragmentTemplateModel.createElement("occur");
				// -1 is one of the max values isRepeatableRow treats as repeatable, so reparsing
				// the configured XDP marks this table dynamic.
				occur.setAttribute("", "max", "max", "-1");
				bodyRowNode.appendChild(occur);
			}
			
			// Example: table "T" gets row ExtRow0 with cells T_ExtRow0_Col0, T_ExtRow0_Col1, and
			// so on.
			String rowName = ADDITIONAL_ROW_NAME_PREFIX+0;
			bodyRowNode.setAttribute("", "name", "name", rowName);
			
			// create a cell for each configured column
			for (TableColumnDetails tableColumn : tableColumns)
			{
				
				String newColumnName = table.getTableName()+"_"+ADDITIONAL_ROW_NAME_PREFIX+0+"_"+ADDITIONAL_COL_NAME_PREFIX+""+j++;

				if(tableColumn.getColumnType() == TableColumnDetails.TableColumnType.TARGET_AREA)
				{
					if(table.isDynamicTable())
					{
						throw new ICCException(ExceptionCodes.DYNAMIC_TABLE_ONLY_FIELD_ALLOWED, null, ExceptionMessages.LOG_ERROR);
					}
					
					// create the target area
					org.dom4j.Element targetAreaNode = targetAreaNodeTemplate.createCopy();
					Subform subformElement = (Subform)fragmentTemplateModel.createElement("subform");
					subformElement.loadXML(new ByteArrayInputStream(targetAreaNode.asXML().getBytes("UTF-8")), true, true);
					subformElement.setAttribute("", "layout", "layout", "tb");
					subformElement.setAttribute("", "name", "name", newColumnName);
					// minH comes from the placeholder height so empty cells keep the row height.
					subformElement.setAttribute("", "minH", "minH", bodyRowHeight);
					bodyRowNode.appendChild(subformElement);
				}
				else
				{
					// create a field
					org.dom4j.Element fieldNode = fieldNodeTemplate.createCopy();
					com.adobe.xfa.template.containers.Field field = (com.adobe.xfa.template.containers.Field) fragmentTemplateModel.createElement("field");
					field.loadXML(new ByteArrayInputStream(fieldNode.asXML().getBytes("UTF-8")), true, true);
					field.setAttribute("", "name", "name", newColumnName);
					field.setAttribute("", "minH", "minH", bodyRowHeight);
					bodyRowNode.appendChild(field);
				}
				

			}
			
			// Extra rows are cloned after all cells are appended, so each clone has every column;
			// they are renamed ExtRow1, ExtRow2, and so on.
			for (int i = 1; i < table.getConfiguredBodyRowCount(); i++)
			{
				Node newBodyRowNode = bodyRowNode.clone(bodyRowNode.getXFAParent());
				
				String newRowName = ADDITIONAL_ROW_NAME_PREFIX+""+i;
				if(newBodyRowNode instanceof Element)
				{
					((Element)newBodyRowNode).setAttribute("", "name", "name", newRowName);
				}

				NodeList rowElements = newBodyRowNode.getNodes();
				int elementIndex = 0;
				for (int k = 0; k < rowElements.length(); k++)
				{
					Node node = (Node)rowElements.item(k);
					if (node instanceof Element)
				    {
				         if (XFA.SUBFORMTAG == node.getClassTag()
								|| XFA.FIELDTAG == node.getClassTag())
				         {
				        	 String newColumnName = table.getTableName()+"_"+ADDITIONAL_ROW_NAME_PREFIX+""+i+"_"+ADDITIONAL_COL_NAME_PREFIX+""+elementIndex++;
				        	 ((Element)node).setAttribute("", "name", "name", newColumnName);
				         }
				    }
				}
				bodyRowNode.getXFAParent().appendChild(newBodyRowNode);
			}
		}
		
		//take footer row and paste inside to be last row in the table itself not in extra pages.
		if(table.getFooterRow()!=null && table.isShowFooterRow())
		{
			Element footerRowNode = (Element) fragmentTemplateModel.resolveNode(table.getFooterRow().getRowSOMExpression());
			Element footerParent = (Element) footerRowNode.getXFAParent();
			footerRowNode.remove();
			footerParent.appendChild(footerRowNode);
		}
	
		return true;
	}

	private static void createHeaderFooter(TemplateModel fragmentTemplateModel, List<TableColumnDetails> tableColumns,
			TableRow tableRow, boolean isHeader)
	{
		if (tableRow.getLastDrawSOMExpression() == null)
		{
			//the row has no draw to clone the header/footer cells from.
			throw new ICCException(ExceptionCodes.NO_DRAW_ELEMENT, null, ExceptionMessages.LOG_ERROR);
		}
		Element rowNode = (Element) fragmentTemplateModel.resolveNode(tableRow.getRowSOMExpression());
		Element drawNode = (Element) fragmentTemplateModel.resolveNode(tableRow.getLastDrawSOMExpression());
		
		drawNode.remove();

		for (TableColumnDetails tableColumn : tableColumns)
		{
			Draw drawElement = (Draw) drawNode.clone(rowNode);
			if(isHeader)
				drawElement.setRawValue(tableColumn.getHeaderName());
			else
				drawElement.setRawValue(tableColumn.getFooterName());
			
			rowNode.appendChild(drawElement);
		}
	}
	
	
	/**
	 * 
	 * This is the helper method that selects a node using given XPath expression from the input xml document
	 * 
	 * 
	 * @param sXPath
	 *            XPath expression
	 * @param doc
	 *            XML document from which node is selected
	 * 
	 * @return {@link Node} instance
	 */
	private static org.dom4j.Node getNode(String sXPath, org.dom4j.Document doc)
	{
		XPath xpathSelector = DocumentHelper.createXPath(sXPath);
		org.dom4j.Node node = xpathSelector.selectSingleNode(doc.getDocument());
		return node;
	}

	/**
	 * This is the helper method that loads XML document from an input resource
	 * 
	 * @param resourceName
	 *            XML resource name, e.g. com/adobe/icc/table.xml
	 * 
	 * @return {@link Document} instance
	 */
	private static org.dom4j.Document loadDocumentFromResource(String resourceName)
	{
		// A null name returns null; any failure to read or parse the resource raises 013.
		if (resourceName == null)
			return null;

		org.dom4j.Document doc = null;
		// the resource is loaded through the class loader of this class
		try (InputStream is = LayoutUtil.class.getClassLoader().getResourceAsStream(resourceName))
		{
			SAXReader reader = new SAXReader();
			doc = reader.read(new InputSource(is));
			
			return doc;
		}
		catch (Exception e)
		{
			throw new ICCException(ExceptionCodes.UNEXPECTED_ERROR, null, ExceptionMessages.LOG_ERROR, e);
		}
	}



	
	public static void updateVariableAssignments(Set<VariableAssignment> varAssgnmnts,
			Map<String, Field> existingFieldIdToNewFieldMap, Set<FieldAssignment> fieldAssgments, Map<String, Field> removedFieldIdToField)
	{
		// capture the fields that are removed, update the ref and field according to that
		
		Map<String,Field> removedFieldPathToField = new HashMap<String,Field>();
		if(removedFieldIdToField !=null){
			for(Field removedField : removedFieldIdToField.values()){
				removedFieldPathToField.put(removedField.getPath(), removedField);
			}
		}
		
		Map<String,FieldAssignment> removedFieldIdToFAS = new HashMap<String,FieldAssignment>();
		for(FieldAssignment fas : fieldAssgments){
			
			// Map the id of each removed field to the field assignment that uses it,
			// so variable assignments sourced from that field can be updated below.
			if(fas.getFieldPath() != null && removedFieldPathToField.containsKey(fas.getFieldPath())){

				Field field = removedFieldPathToField.get(fas.getFieldPath() );
				// If several assignments share a path, the last one iterated wins.
				removedFieldIdToFAS.put(field.getId(), fas);
			}
		}
		
		
		for (VariableAssignment varAssignment : varAssgnmnts)
		{
			if(VariableAssignment.Source.FIELD.equals(varAssignment.getSource()))
			{
				// A source field that still exists is repointed to its new field id; a null
				// mapping leaves it unchanged.
				if(existingFieldIdToNewFieldMap.containsKey(varAssignment.getSourceReference()))
				{
					Field fieldRef = existingFieldIdToNewFieldMap.get(varAssignment.getSourceReference());
					if (fieldRef != null)
					{
						varAssignment.setSourceReference(fieldRef.getId());
					}
				}
				else if(removedFieldIdToFAS.containsKey(varAssignment.getSourceReference())) 
				{
					// A source field that was removed and had a field assignment turns the
					// variable into a user-sourced one. Removed fields without an assignment keep
					// the old reference.
					FieldAssignment refrredFAS = removedFieldIdToFAS.get(varAssignment.getSourceReference());
					updateVASPropertiesFromFieldAssgnment(varAssignment, refrredFAS);
				}
			}
		}
	}

	
	private static void updateVASPropertiesFromFieldAssgnment(VariableAssignment varAssignment, FieldAssignment refrredFAS)
	{
		logger.debug("Field object to be assigned to ["+(varAssignment.getVariable()!=null? varAssignment.getVariable().getId():varAssignment.getId())+"] is being removed.");
		// Source and reference are reset first, so the reference stays empty unless the binding is
		// USER or CONST.
		varAssignment.setSource(VariableAssignment.Source.USER);
		varAssignment.setSourceReference("");
		
		if(refrredFAS != null){
		//Updating properties with the used field assignment in the template.
		varAssignment.setOptional(refrredFAS.isOptional());
		varAssignment.setEditable(refrredFAS.isEditable());
		varAssignment.setMultiLine(refrredFAS.isMultiLine());
		if(FieldAssignment.Bind.USER.equals(refrredFAS.getBinding())
				|| FieldAssignment.Bind.CONST.equals(refrredFAS.getBinding()) )
		{
			varAssignment.setSourceReference(refrredFAS.getBindingReference());
		}
		}
	}
	
	/**
	 * Removes the variables and variable assignments that are used only by the target area assignments being removed.
	 * @param taAssignments
	 * @param variableAssignments
	 * @param taTobeRemoved
	 * @param layoutBeingUpdatedId
	 * @param formId
	 * @return
	 */
	public static boolean updateVariableForTARemoval(Set<TargetAreaAssignment> taAssignments, Set<VariableAssignment> variableAssignments, Map<String,TargetArea> taTobeRemoved, String layoutBeingUpdatedId, String formId) 
	{
		boolean letterUpdated = false;
		
		Set<String> variableIdTobeRemove = new HashSet<String>();
		Set<String> variableIdToRetain = new HashSet<String>();
		Map<String,Variable> varIDToVariableMap = new HashMap<String,Variable>();

		Set<TargetAreaAssignment>  relatedRetainedTaAssignments = new LinkedHashSet<TargetAreaAssignment>();
		Set<TargetAreaAssignment>  relatedRemovedTaAssignments = new LinkedHashSet<TargetAreaAssignment>();
		
		Set<String> taToRemovePath = new HashSet<String>();
		for(TargetArea ta: taTobeRemoved.values()){
			taToRemovePath.add(ta.getPath());
		}
		
		// formId is passed as the current layout id, so top-level assignments match removed paths
		// only when the layout being updated is the form itself.
		populateNestedTAAs(taAssignments, taToRemovePath, relatedRetainedTaAssignments, relatedRemovedTaAssignments,false,layoutBeingUpdatedId, formId);
		
		Map<String,Variable> tempVarIDToVariableMap = getUsedVariables(relatedRetainedTaAssignments); 
		varIDToVariableMap.putAll(tempVarIDToVariableMap);
		variableIdToRetain = tempVarIDToVariableMap.keySet();
	
		tempVarIDToVariableMap = getUsedVariables(relatedRemovedTaAssignments);
		varIDToVariableMap.putAll(tempVarIDToVariableMap);
		variableIdTobeRemove = tempVarIDToVariableMap.keySet();
		
		// A variable used by both a retained and a removed assignment is kept. Example: removed
		// uses {v1, v2}, retained uses {v2} gives {v1}.
		Set<String> varIDMustRemove = difference( variableIdTobeRemove, variableIdToRetain);
		
		logger.debug(" found variable_ids to be removed for target area " + varIDMustRemove);

		if(varIDMustRemove.size()>0)
		{
			letterUpdated = true;
		}
		
		Set<ModuleUtil.UniqueVariable> variablesToRemove= new HashSet<ModuleUtil.UniqueVariable>();
		
		for(String varIdRemove : varIDMustRemove)
		{
			Variable var = varIDToVariableMap.get(varIdRemove);
			ModuleUtil.UniqueVariable uniqVar = new ModuleUtil.UniqueVariable(var);
			variablesToRemove.add(uniqVar);
			
		}
		//update Refs
		ModuleUtil.updateRefsForVariableRemoval(variablesToRemove, variableAssignments);
		//remove variable Assignments.
		ModuleUtil.updateVariableAssignmentForVariableRemoval(varIDMustRemove, variableAssignments);
		
		return letterUpdated;
	}
	
	
	private static Map<String,Variable> getUsedVariables(Set<TargetAreaAssignment> taAssignments)
	{						
		Map<String,Variable> varIDToVariableMap = new HashMap<String,Variable>();
		for (TargetAreaAssignment tas : taAssignments)
		{
			List<ModuleAssignment> masList = tas.getModuleAssignmentList();
			if (masList != null)
			{
				for (ModuleAssignment mas : masList)
				{
					if (mas.getDataModule() != null)
					{
						Set<Variable> variables = ModuleUtil.getAllVariables(mas.getDataModule());
						if (variables != null)
						{
							for (Variable var : variables)
							{
								varIDToVariableMap.put(var.getId(), var);
							}
						}
					}
				}
			}
		}
		return varIDToVariableMap;
	}

	public static void populateNestedTAAs(Set<TargetAreaAssignment> taaList, Set<String> taToRemovePath, Set<TargetAreaAssignment> taAssignmentToRatain, Set<TargetAreaAssignment> taAssignmentToRemove, boolean removeAllTA, String layoutBeingUpdatedId, String currentLayoutId)
	{
		if (taaList == null)
			return;
		
		for(TargetAreaAssignment tas : taaList)
		{
			//If all the TA assignments are to be removed or this TA of the layout being updated is removed
			if(removeAllTA||(layoutBeingUpdatedId.equals(currentLayoutId) && taToRemovePath.contains( tas.getTargetAreaPath()))){
				taAssignmentToRemove.add(tas);

				if(tas.getContainerLayoutAssignmentList()!=null)
				{
					for (ContainerLayoutAssignment cla : tas.getContainerLayoutAssignmentList())
					{
						// Everything nested under a removed assignment is removed, whatever its
						// path.
						if(cla.getTargetAreaAssignments()!=null)
							//remove all layouts and nested layouts, so command remove.
	   						populateNestedTAAs(cla.getTargetAreaAssignments(), taToRemovePath, taAssignmentToRatain, taAssignmentToRemove, true, layoutBeingUpdatedId, cla.getContainerLayout().getId());
					}
				}
			}
			else
			{
				taAssignmentToRatain.add(tas);
			
				if(tas.getContainerLayoutAssignmentList()!=null)
				{
					for (ContainerLayoutAssignment cla : tas.getContainerLayoutAssignmentList())
					{
						// Nested assignments under a retained one are matched against their own
						// container layout id, so paths match only inside the layout being
						// updated.
						if(cla.getTargetAreaAssignments()!=null)
							populateNestedTAAs(cla.getTargetAreaAssignments(), taToRemovePath, taAssignmentToRatain, taAssignmentToRemove, false, layoutBeingUpdatedId, cla.getContainerLayout().getId());
					}
				}
			}
		}
	}

	
	public static void updateTAAssignment(Map<String, TargetArea> taTobeRemoved,Set<TargetAreaAssignment> TargetAreaAssignments,Map<String,TargetArea> exisitingTAPathToNewTAs)
	{
		// Removal goes through the iterator so the set can shrink while it is walked.
		for(Iterator<TargetAreaAssignment> taAssIter = TargetAreaAssignments.iterator(); taAssIter.hasNext();)
		{
			TargetAreaAssignment taAsgmt = taAssIter.next();
			logger.debug(" processing Targe Area assignment " +taAsgmt.toString()  );
			// A removed TA id drops the assignment; a known path repoints it. With a null TA, an
			// unknown path drops it and a null path keeps it with a warning.
			if(taAsgmt.getTargetArea() != null)
			{
				String taID = taAsgmt.getTargetArea().getId();
				if(taTobeRemoved.containsKey(taID))
				{
					logger.debug("removing Target Area assignment " + taAsgmt.toString());
					taAssIter.remove(); //performed on the set.
					continue;
				}
				else if(exisitingTAPathToNewTAs.containsKey(taAsgmt.getTargetAreaPath()))
				{
					taAsgmt.setTargetArea(exisitingTAPathToNewTAs.get(taAsgmt.getTargetAreaPath()));
					logger.info("Correcting the target area assignment mapping in the letter. Setting the target area "+ taAsgmt.getId()+ " in " +taAsgmt.getTargetArea().getId() );
				}
			}else{
				//null or invalid TargetArea in TA Assgn.
				if(taAsgmt.getTargetAreaPath()!=null)
				{
					//TA assignments whose TA is removed are dropped.
					if(exisitingTAPathToNewTAs.containsKey(taAsgmt.getTargetAreaPath()))
					{
						taAsgmt.setTargetArea(exisitingTAPathToNewTAs.get(taAsgmt.getTargetAreaPath()));
						logger.info("Correcting the target area assignment mapping in the letter. Setting the target area "+ taAsgmt.getId()+ " in " +taAsgmt.getTargetArea().getId() );
					}
					else
					{
						taAssIter.remove();//performed on the set.
						continue;
					}
				}
				else
				{
					//path is not present 
					logger.warn("TargetArea Assignment "+taAsgmt.getId() +" contains a null or invalid TargetArea Id." );
				}
			}
		}
	}

	public static void updateFieldAssignment(Map<String, Field> fieldsTobeRemoved,Set<FieldAssignment> fieldAssignments,Map<String,Field> existingFieldPathToFields)
	{
		
		for(Iterator<FieldAssignment> fAssIter = fieldAssignments.iterator(); fAssIter.hasNext();)
		{
			FieldAssignment fAsgmt = fAssIter.next();
			logger.debug("processing field assignment " +fAsgmt.toString()  );
			//null pointer check.
			if(fAsgmt.getField() !=null){
				String fieldID = fAsgmt.getField().getId();
				if(fieldsTobeRemoved.containsKey(fieldID))
				{
					logger.debug("removing field assignment " + fAsgmt.toString());
					fAssIter.remove();//performed on the set.
					continue;
				}
				else if(existingFieldPathToFields.containsKey(fAsgmt.getFieldPath()))
				{
					fAsgmt.setField(existingFieldPathToFields.get(fAsgmt.getFieldPath()));
					logger.info("Correcting the field assignment mapping in the letter. Setting the field "+ fAsgmt.getId()+ " in " +fAsgmt.getField().getId() );
				}
			}
			else
			{
				if(fAsgmt.getFieldPath()!=null)
				{
					//field assignments whose field is removed are dropped.
					if(existingFieldPathToFields.containsKey(fAsgmt.getFieldPath()))
					{
						fAsgmt.setField(existingFieldPathToFields.get(fAsgmt.getFieldPath()));
						logger.info("Correcting the field assignment mapping in the letter. Setting the field "+ fAsgmt.getId()+ " in " +fAsgmt.getField().getId() );
					}
					else
					{
						fAssIter.remove();//performed on the set.
						continue;
					}
				}
				else
				{
					//path is not present 
					logger.warn("Field Assignment "+fAsgmt.getId() +" contains a null or invalid Field Id." );
				}
			}
		}
	}

	
	public static void populateFragmentFieldAndTAs(FragmentLayout fragmentLayout,Set<Field> fields,Set<TargetArea> targetAreas)
	{
		// Table items are added first, then top-level ones, all into the caller's sets.
		populateFieldAndTAsOfTables(fragmentLayout,fields,targetAreas);
		if(fragmentLayout.getTargetAreas() !=null)
			targetAreas.addAll(fragmentLayout.getTargetAreas());
		if(fragmentLayout.getFields() !=null)
			fields.addAll(fragmentLayout.getFields());
	}
	
	public static void populateFieldAndTAsOfTables(FragmentLayout fragmentLayout,Set<Field> fields,Set<TargetArea> tas )
	{
		
		if(fragmentLayout.getTables()==null)
			return;
		Set<Table> oldFragmentTables = fragmentLayout.getTables();
		TableRow tableRow = null;
		for(Table table : oldFragmentTables)
		{
			tableRow = table.getHeaderRow();
			if(tableRow!=null)
			{
				fields.addAll(tableRow.getFields());
				tas.addAll(tableRow.getTargetAreas());
			}
			tableRow = table.getFooterRow();
			if(tableRow!=null)
			{
				fields.addAll(tableRow.getFields());
				tas.addAll(tableRow.getTargetAreas());
			}
			
			List<TableRow> tableRows = table.getBodyRows();
			if(tableRows!=null)
			{
				for(TableRow tblRow: tableRows)
				{
					fields.addAll(tblRow.getFields());
					tas.addAll(tblRow.getTargetAreas());
				}
			}
		}
	}
	

	
	public static void copyTableIds(Set<Table> sourceTableSet, Set<Table> targetTableSet)
	{
		if(sourceTableSet == null || targetTableSet == null)
			return;

		Map<String, Table> srcIdToTableMap = new HashMap<String, Table>();

		for (Table table : sourceTableSet)
		{
			if (table.getTableSOMExpression() != null)
			{
				// Tables are matched by SOM expression; a target table with no matching source
				// keeps its ids.
				srcIdToTableMap.put(table.getTableSOMExpression(), table);
			}
		}

		Table srcTable;

		for (Table table : targetTableSet)
		{
			if (table.getTableSOMExpression() != null)
			{
				srcTable = srcIdToTableMap.get(table.getTableSOMExpression());
				copyTableIds(srcTable, table);
			}
		}
	}
	
	
	
	
	
	private static void copyTableIds(Table sourceTable, Table targetTable)
	{

		if (sourceTable == null || targetTable == null)
			return;

		TableRow sourceTableRow, targetTableRow;
		
		//Match the two tables
		if(sourceTable.getTableSOMExpression() != null &&
				targetTable.getTableSOMExpression() != null &&
				sourceTable.getTableSOMExpression().equals(targetTable.getTableSOMExpression())){
		
		targetTable.setId(sourceTable.getId());
		
		sourceTableRow = sourceTable.getHeaderRow();
		targetTableRow = targetTable.getHeaderRow();
		
		if(sourceTableRow != null && targetTableRow != null &&
				sourceTableRow.getRowSOMExpression() != null &&
				targetTableRow.getRowSOMExpression() != null &&
				sourceTableRow.getRowSOMExpression().equals(targetTableRow.getRowSOMExpression())){
			
			copyTableRowIds(sourceTableRow, targetTableRow);
			
		}
		sourceTableRow = sourceTable.getFooterRow();
		targetTableRow = targetTable.getFooterRow();
		
		if(sourceTableRow != null && targetTableRow != null &&
				sourceTableRow.getRowSOMExpression() != null &&
				targetTableRow.getRowSOMExpression() != null &&
				sourceTableRow.getRowSOMExpression().equals(targetTableRow.getRowSOMExpression())){
			
			copyTableRowIds(sourceTableRow, targetTableRow);
			
		}
		
		List<TableRow> sourceTableRows = sourceTable.getBodyRows();
		List<TableRow> targetTableRows = targetTable.getBodyRows();
		
		Map<String, TableRow> somToTableRowMap = new HashMap<String, TableRow>();
		
		if(sourceTableRows != null){
			for(TableRow tblRow : sourceTableRows){
				if(tblRow.getRowSOMExpression() != null){
					somToTableRowMap.put(tblRow.getRowSOMExpression(), tblRow);
				}
			}
		}
		
		if(targetTableRows != null){
			for(TableRow trgtTableRow : targetTableRows){
				// Rows are matched by SOM; unmatched target rows keep their ids.
				TableRow srcTableRow = somToTableRowMap.get(trgtTableRow.getRowSOMExpression());
				
				if(srcTableRow != null){
					copyTableRowIds(srcTableRow, trgtTableRow);
				}
			}
		}
	}

	}
	
	
	private static void copyTableRowIds(TableRow sourceTableRow, TableRow targetTableRow){
		if(sourceTableRow != null && targetTableRow != null){
			targetTableRow.setId(sourceTableRow.getId());
			copyFieldIds(sourceTableRow.getFields(), targetTableRow.getFields());
			copyTAIds(sourceTableRow.getTargetAreas(), targetTableRow.getTargetAreas());
		}
	}
	
	public static void copyFieldIds(Set<Field> sourceFields, Set<Field> targetFields)
	{
		Map<String, String> sourceFieldPathToFieldId = new HashMap<String, String>();
		if (sourceFields != null)
		{
			for (Field field : sourceFields)
			{
				sourceFieldPathToFieldId.put(field.getPath(), field.getId());
			}
		}

		if (targetFields != null)
		{

			for (Field field : targetFields)
			{
				// A target field whose path is absent from the source gets a null id, overwriting
				// any id it had.
				field.setId(sourceFieldPathToFieldId.get(field.getPath()));
			}
		}
	}
	
	
	public static void copyTAIds(Set<TargetArea> sourceTAs, Set<TargetArea> targetTAs){
		Map<String,String> sourceTAPathToTAId = new HashMap<String, String>();
		if(sourceTAs!= null){
			for(TargetArea ta: sourceTAs)
			{
				sourceTAPathToTAId.put(ta.getPath(),ta.getId());
			}
		}
		
		if(targetTAs != null){
			for(TargetArea ta: targetTAs)
			{
				ta.setId(sourceTAPathToTAId.get(ta.getPath()));
			}
		}
	}
	
	
	
	public static boolean isUpdateDependencyRequired(Set<TargetArea> oldFormTas, Set<TargetArea> newFormTas, Set<Field> oldFormFields, Set<Field> newFormFields)
	{
		Map<String,String> oldTAPathToTAId = new HashMap<String, String>();
		if(oldFormTas!= null){
			for(TargetArea ta: oldFormTas)
			{
				oldTAPathToTAId.put(ta.getPath(),ta.getId());
			}
		}
		
		if(newFormTas != null){
			for(TargetArea ta: newFormTas)
			{
				if(oldTAPathToTAId.containsKey(ta.getPath())){
					//We have found a TA that contains a different old TA Id. So update dependency is required 
					if(ta.getId()!=null && !ta.getId().equals(oldTAPathToTAId.get(ta.getPath())))
					{
						return true ;
					}
				}
				else
				{
					//We have found a new TA in new form. So update dependency is required 
					return true ;
				}
			}
			// The count check catches removals. Example: old {a, b}, new {a} with the same ids
			// passes the loop, but 2 != 1 gives true.
			if(oldTAPathToTAId.keySet().size() != newFormTas.size())
				return true;
		}
		else if(oldFormTas != null && oldFormTas.size()>0){
			//TAs present before but no TA found in the new form. So update dependency is required 
			return true ;
		}
		
		Map<String,String> oldFieldPathToFieldId = new HashMap<String, String>();
		if(oldFormFields!= null){
			for(Field oldField: oldFormFields)
			{
				oldFieldPathToFieldId.put(oldField.getPath(), oldField.getId());
			}
		}
		
		if(newFormFields != null){
			for(Field field: newFormFields)
			{
				if(oldFieldPathToFieldId.containsKey(field.getPath())){
					//We have found a Field that contains a different old Field Id. So update dependency is required 
					if(field.getId() !=null && !field.getId().equals(oldFieldPathToFieldId.get(field.getPath())))
						return true ;
				}
				else
				{
					//We have found a new Field in new form. So update dependency is required 
					return true ;
				}
			}
			if(oldFieldPathToFieldId.size() != newFormFields.size())
				return true;
		}
		else if(oldFormFields != null && oldFormFields.size()>0){
			//fields present before but no field found in the new form. So update dependency is required 
			return true ;
		}
		
		return false;
	}
	
	/**
	 * Returns every id mapped to the name, or an empty set when there is none.
	 */
	private static Set<String> findVarialeIDsForName(String name, Map<String, String> idToName)
	{
		// several ids can map to the same name.
		Set<String> ids = new HashSet<String>();
		if (idToName.containsValue(name))
		{
			for (String id : idToName.keySet())
			{
				String retrivedValue = idToName.get(id);
				if (name.equals(retrivedValue))
				{
					ids.add(id);
				}
			}
		}
		return ids;
	}
	
	/**
	 * Sorts the container layout assignments by the length of their ids, shortest first.
	 * The deeper and nested is assignment from the root the bigger is the length of the container assignment ID.
	 * 
	 * @param clas
	 */
	public static void sortContainerLayoutAssignments(List<ContainerLayoutAssignment> clas)
	{
		if(clas.size()>1){
			// Shorter ids come first; Collections.sort is stable, so ids of equal length keep
			// their order.
			Collections.sort(clas, new Comparator<ContainerLayoutAssignment>(){

				public int compare(ContainerLayoutAssignment cla1,ContainerLayoutAssignment cla2) {
					int cla1Length = cla1.getId().length();
					int cla2Length = cla2.getId().length();
					return cla1Length<cla2Length? -1 : cla1Length==cla2Length? 0 : 1;
				}  
	         });
		}
	}
	
    private static <T> Set<T> difference(Set<T> setA, Set<T> setB) {
    	       // setA is copied so the caller's set is left unchanged.
    	       Set<T> result = new HashSet<T>(setA);
    	        result.removeAll(setB);
    	        return result;
    }


}
