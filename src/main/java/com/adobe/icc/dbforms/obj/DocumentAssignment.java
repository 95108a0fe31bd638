/*
 * Persisted link from a required id to a portfolio document, with an expression string stored
 * alongside. The accessors are plain and do no validation.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Association;

import java.io.Serializable;

public class DocumentAssignment implements Serializable
{
    /**
     * Fixed so Java-serialized instances stay readable.
     */
    private static final long serialVersionUID = -8287183727734476026L;
    
    @com.adobe.livecycle.content.model.annotation.Field(id=true, optional = false)
    private String id;
    
    private String expression;
    
    /**
     * A pathReference association, so the document is referenced rather than held as a child.
     */
    @Association(type = "pathReference", refType = "com.adobe.icc.dbforms.obj.PortfolioDocument")
    private PortfolioDocument document;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getExpression()
    {
        return expression;
    }

    public void setExpression(String expression)
    {
        this.expression = expression;
    }

    public PortfolioDocument getDocument()
    {
        return document;
    }

    public void setDocument(PortfolioDocument document)
    {
        this.document = document;
    }
}
