package com.adobe.icc.dbforms.util;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * tree node of repeat tree contains value for one repeat reference and list of child nodes for each value
 */
public final class RepeatNode implements Serializable
{
    /** For serialization */
    private static final long serialVersionUID = 5051261839813459528L;

    /**
     * False until set, so a new node counts as not visited.
     */
    private boolean visited;

    private Object value;

    /**
     * Starts as an empty list so addChild works on a new node. setChildNodes replaces the
     * reference, so the caller's list is then shared with this node.
     */
    private List<RepeatNode> childNodes = new LinkedList<RepeatNode>();

    public RepeatNode()
    {
        super();
    }

    /**
     * Enables to mark node as visited.
     *
     * @return Returns the visited.
     */
    public boolean isVisited()
    {
        return visited;
    }

    /**
     * Enables to mark node as visited.
     *
     * @param visisted
     *            The visited to set.
     */
    public void setVisited(boolean visisted)
    {
        this.visited = visisted;
    }

    /**
     * Value to get.
     *
     * @return Returns the value.
     */
    public Object getValue()
    {
        return value;
    }

    /**
     * Value to set.
     *
     * @param value
     *            The value to set.
     */
    public void setValue(Object value)
    {
        this.value = value;
    }

    /**
     * Child nodes to get.
     *
     * @return Returns the childNodes.
     */
    public List<RepeatNode> getChildNodes()
    {
        // Returns the live list, not a copy; changes through it alter this node.
        return childNodes;
    }

    /**
     * Child nodes to set.
     *
     * @param childNodes
     *            The childNodes to set.
     */
    public void setChildNodes(List<RepeatNode> childNodes)
    {
        this.childNodes = childNodes;
    }

    /**
     * Adds a single child as value
     *
     * @param node
     *            The node to add
     */
    public void addChild(RepeatNode node)
    {
        this.childNodes.add(node);
    }

}
