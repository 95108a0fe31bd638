/*
 * Holds one persisted assignment that pairs a container layout with a set of target-area
 * assignments and a set of field assignments, identified by a required id and carrying an
 * expression string. The cut point constants are built from the class name and list the
 * object-graph paths to load with it. ASSOCIATION_CUTPOINT reaches the layout's id, each target
 * area assignment with its target area id and module assignments, nested containerLayoutAssignment
 * and containerLayoutAssignmentList entries two levels down, and field assignments with their
 * field and data module ids. The accessors store and return references as given, with no copying,
 * defaults or null checks.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Association;

import java.io.Serializable;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * ContainerLayout Assignment is an association class that that combines target area with a container layout.
 * As part of container layout assignment, the list of module assignments or list of individual modules
 * are assigned to the target area
 */
@XmlType
public final class ContainerLayoutAssignment implements Serializable
{
    /**
     * Fixed so Java-serialized instances stay readable; changing it makes earlier serialized forms
     * fail to deserialize.
     */
    private static final long serialVersionUID = 245647623403956908L;
    
    /**
     * Marked as the identifying field and as required by the content-model annotation, so a
     * persisted instance is expected to carry a non-null id.
     */
    @com.adobe.livecycle.content.model.annotation.Field(id = true, optional = false)
    private String id;
    
    // Reference class to be used inside Acr Query
    public static final String CLA_CLASS = ContainerLayoutAssignment.class.getName();
    
    // For build tree wrt to CCA entity
    public static final String ASSOCIATION_CUTPOINT =  "/" + CLA_CLASS + "/*"
                                                       + "|" + "/" + CLA_CLASS + "/containerLayout/id"
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/*"
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/targetArea/id"
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/moduleAssignmentList/*"
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/moduleAssignmentList/dataModule/id" 
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignment/*" 
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignmentList/*"
                                                       + "|" + "/" + CLA_CLASS + "/fieldAssignments/*"
                                                       + "|" + "/" + CLA_CLASS + "/fieldAssignments/field/id"
                                                       + "|" + "/" + CLA_CLASS + "/fieldAssignments/dataModule/id"
                                                        
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignment/containerLayout/id"
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/*"
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/targetArea/id"
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/moduleAssignmentList/*"
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/moduleAssignmentList/dataModule/id" 
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignment/targetAreaAssignments/containerLayoutAssignment//*"
                                                      
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignment/fieldAssignments/*"
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignment/fieldAssignments/field/id"
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignment/fieldAssignments/dataModule/id"
                                                       
                                                      
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignmentList/containerLayout/id"
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/*"
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/targetArea/id"
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/moduleAssignmentList/*"
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/moduleAssignmentList/dataModule/id" 
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignmentList/targetAreaAssignments/containerLayoutAssignmentList//*"
                                                      
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/*"
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/field/id"
                                                       + "|" + "/" + CLA_CLASS + "/targetAreaAssignments/containerLayoutAssignmentList/fieldAssignments/dataModule/id"
                                                        ;
    
    // The CutPoint to be used to escape the hierarchy 
    public static final String HIERARCHY_CUTPOINT =  "/" + CLA_CLASS + "//*";
    
    // The cutPoint to fetch the first level containees
    public static final String FIRST_LEVEL_CUTPOINT = "/" + CLA_CLASS + "/*";
    
    /**
     * Stored as an opaque string; nothing in this class parses or evaluates it.
     */
    private String expression; 
 
    /**
     * Annotated as a pathReference, while the two sets below are child associations.
     * ASSOCIATION_CUTPOINT names only containerLayout/id under this reference, not the layout's
     * other properties.
     */
    @Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.ContainerLayout")
    private ContainerLayout containerLayout;
 
    /**
     * Child association. The cut point descends through it to targetArea/id, moduleAssignmentList
     * with its dataModule/id, and the nested containerLayoutAssignment and
     * containerLayoutAssignmentList branches.
     */
    @Association(type = "child", refType = "com.adobe.icc.dbforms.obj.TargetAreaAssignment")
    private Set<TargetAreaAssignment> targetAreaAssignments;
    
    /**
     * Child association. The cut point includes field/id and dataModule/id for each entry, at this
     * level and inside nested assignments.
     */
    @Association(type = "child", refType = "com.adobe.icc.dbforms.obj.FieldAssignment")
    private Set<FieldAssignment> fieldAssignments; 

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Maps the polymorphic layout to an XML element name chosen by runtime type: a FragmentLayout
     * is written as "framgentLayout" and a TableRow as "tableRow".
     */
    @XmlElements(
    {
            // These element names form part of the XML format, so renaming one changes what
            // existing readers must accept. A ContainerLayout subtype missing from this list has
            // no element mapping here.
            @XmlElement(name = "framgentLayout", type = FragmentLayout.class),
            @XmlElement(name = "tableRow", type = TableRow.class) })
    public ContainerLayout getContainerLayout()
    {
        // Returns whichever layout subtype was set, or null if none was.
        return containerLayout;
    }

    public void setContainerLayout(ContainerLayout containerLayout)
    {
        this.containerLayout = containerLayout;
    }

    public Set<TargetAreaAssignment> getTargetAreaAssignments()
    {
        // Returns the live set, or null if never set. Changes made to it by callers alter this
        // object's state directly.
        return targetAreaAssignments;
    }

    public void setTargetAreaAssignments(
            Set<TargetAreaAssignment> targetAssignmentList)
    {
        // The parameter is named as a list but holds a Set, and it is stored without copying, so
        // the caller and this object share it.
        this.targetAreaAssignments = targetAssignmentList;
    }

    public Set<FieldAssignment> getFieldAssignments()
    {
        // Returns the live set, or null if never set.
        return fieldAssignments;
    }
    
    public void setFieldAssignments(Set<FieldAssignment> fieldAssignments)
    {
        // Stored without copying, so the caller and this object share it.
        this.fieldAssignments = fieldAssignments;
    }

    public String getExpression()
    {
        // Returns null until setExpression is called.
        return expression;
    }

    public void setExpression(String expression)
    {
        this.expression = expression;
    }
}
