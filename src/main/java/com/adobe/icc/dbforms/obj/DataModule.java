/*
 * Abstract Asset subtype that adds a list of data dictionary references and a set of child
 * variables. The single-value accessors getDataDictionaryRef and setDataDictionaryRef act only on
 * index 0 of the list, and the list accessors expose it whole. The cut point constants are built
 * from this class name, and ASSOCIATION_CUTPOINT loads the category ids and the full variable
 * subtree.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Association;
import com.adobe.livecycle.content.model.annotation.Node;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;

/**
 * An abstract class representing higher order DataModule as part of ACM infrastructure
 *
 */
@Node(superType = "com.adobe.icc.dbforms.obj.Asset")
public abstract class DataModule extends Asset implements Serializable
{
    /**
     * Fixed so Java-serialized subclasses stay readable across builds.
     */
    private static final long serialVersionUID = 1500828855634663011L;
    
    //Reference class to be used inside Acr Query
    public static final String DM_CLASS = DataModule.class.getName();
    
    //For build tree wrt to CCA entity
    public static final String ASSOCIATION_CUTPOINT =  "/" + DM_CLASS + "/*" + "|" + "/" + DM_CLASS + "/ucat/id" + "|" + "/" + DM_CLASS + "/lcat/id" + "|" + "/" + DM_CLASS + "/variableList//*" ;
    
    //The CutPoint to be used to escape the hierarchy
    public static final String HIERARCHY_CUTPOINT = "/" + DM_CLASS + "//*";
    
  //The cutPoint to fetch the first level containees
    public static final String FIRST_LEVEL_CUTPOINT = "/" + DM_CLASS + "/*";

    /**
     * Index 0 is the primary reference used by the single-value accessors; further entries are
     * reachable only through the list accessors.
     */
    private List<String> dataDictionaryRefs;

    @Association(type = "child", refType = "com.adobe.icc.dbforms.obj.Variable")
    private Set<Variable> variableList;

    public DataModule()
    {
    }

    /**
     * Assigns the inherited Asset fields directly, then routes the reference through
     * setDataDictionaryRef so a null argument leaves the list null.
     */
    protected DataModule(String name, String desc, int version,
            String comment, int state, Date activeStartDate,
            Date activeEndDate, String lastChangeBy, Category ucat,
            Category lcat, String dataDictionaryRef)
    {

        this.name = name;
        this.desc = desc;
        this.version = version;
        this.comment = comment;
        this.state = state;
        this.activeStartDate = activeStartDate;
        this.activeEndDate = activeEndDate;
        this.lastChangeBy = lastChangeBy;
        this.ucat = ucat;
        this.lcat = lcat;
        setDataDictionaryRef(dataDictionaryRef);
    }

    /**
     * Returns the first entry, or null when the list is null or empty.
     */
    public String getDataDictionaryRef()
    {
        if (dataDictionaryRefs != null)
        {
            if (dataDictionaryRefs.size() > 0)
            {
                return dataDictionaryRefs.get(0);
            }
        }
        return null;
    }

    /**
     * A null argument is ignored, so this cannot clear the reference. A non-empty list has index 0
     * replaced and the rest kept: ["a","b"] with "c" becomes ["c","b"]. An empty or null list is
     * replaced by a new single-entry LinkedList.
     */
    public void setDataDictionaryRef(String dataDictionary)
    {
        if (dataDictionary != null)
        {
            if (dataDictionaryRefs != null)
            {
                if (dataDictionaryRefs.size() > 0)
                {
                    dataDictionaryRefs.set(0, dataDictionary);
                }
                else
                {
                    dataDictionaryRefs = new LinkedList<String>();
                    dataDictionaryRefs.add(dataDictionary);
                }
            }
            else
            {
                dataDictionaryRefs = new LinkedList<String>();
                dataDictionaryRefs.add(dataDictionary);
            }
        }
    }

    @XmlElement(name="variable")
    public Set<Variable> getVariableList()
    {
        return variableList;
    }

    public void setVariableList(Set<Variable> variableList)
    {
        this.variableList = variableList;
    }

    /**
     * Creates a HashSet on first use. Returns false when an equal variable is already present.
     */
    public boolean addVariable(Variable variable)
    {
        if (variableList == null)
        {
            variableList = new HashSet<Variable>();
        }
        return variableList.add(variable);
    }

    /**
     * Returns false when no set exists yet, so it never creates one.
     */
    public boolean removeVariable(Variable variable)
    {
        if (variableList == null)
        {
            return false;
        }
        return variableList.remove(variable);
    }

    public List<String> getDataDictionaryRefs()
    {
        // Returns the live list, or null if never set.
        return dataDictionaryRefs;
    }

    public void setDataDictionaryRefs(List<String> dataDictionaryRefs)
    {
        this.dataDictionaryRefs = dataDictionaryRefs;
    }
}
