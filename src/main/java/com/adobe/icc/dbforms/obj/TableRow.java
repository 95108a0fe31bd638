/*
 * Holds one row of a table layout: the row's SOM expression, the SOM expression and position of
 * its last draw, and the fields and target areas it inherits from its container layout. The
 * constructor replaces those inherited collections with sorted sets.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.livecycle.content.model.annotation.Node;

import java.util.TreeSet;

import javax.xml.bind.annotation.XmlType;

@Node(superType = "com.adobe.icc.dbforms.obj.ContainerLayout")
@XmlType
public class TableRow extends ContainerLayout {

    private static final long serialVersionUID = 1L;

    private String rowSOMExpression;
    
    private String lastDrawSOMExpression;
    
    /*Is used only for the recalculation of the table row page break position.
    If value is -1 it means that the table row page break calculation was not done.*/
    private int lastDrawPosition=-1;

    public TableRow() {
        super();
        // Replaces the collections set up by the superclass constructor with TreeSets. Target
        // areas then iterate in the order of TargetArea.compareTo, which is by position, and
        // fields in the order their own compareTo defines.
        this.targetAreas = new TreeSet<TargetArea>(); // always use sorted set
        this.fields = new TreeSet<Field>(); // always use sorted set
    }

    public String getRowSOMExpression() {
        return rowSOMExpression;
    }

    public void setRowSOMExpression(String rowSOMExpression) {
        this.rowSOMExpression = rowSOMExpression;
    }

    public String getLastDrawSOMExpression() {
        return lastDrawSOMExpression;
    }

    public void setLastDrawSOMExpression(String lastDrawSOMExpression) {
        this.lastDrawSOMExpression = lastDrawSOMExpression;
    }

    public int getLastDrawPosition() {
        return lastDrawPosition;
    }

    public void setLastDrawPosition(int lastDrawPosition) {
        this.lastDrawPosition = lastDrawPosition;
    }

    @Override
    public String toString() {
        // Only the row expression and the two collections are printed; the last-draw expression
        // and position are left out.
        return "TableRow [rowSOMExpression=" + rowSOMExpression + ", fields=" + fields + ", targetAreas="
                + targetAreas + "]";
    }

}
