package com.adobe.icc.dbforms.obj;

import java.io.Serializable;

/**
 * This class represents each statement in the search criteria. Each attributeName is compared with its attributeValue
 * using an operator. A statement can hold an inner statement, joined to it by a logical join operator.
 */

public class Statement implements Serializable {

	private static final long serialVersionUID = 8948348349303757389L;
	private String attributeName;
	private Object attributeValue;
	private Operator operator;
	/**
	 * Query reads only one level of inner statement when it builds conditions and parameters.
	 */
	private Statement innerStatement;
	/**
	 * This is read only when innerStatement is set, and it must not be null then.
	 */
	private JoinOperator joinOperator;

	public enum Operator {
		/**
		 * STARTS_WITH, ENDS_WITH and CONTAINS become LIKE with "%" added to the value. IS_NULL
		 * builds no parameter placeholder.
		 */
		EQUALS, NOT_EQUALS, LESS_THAN, GREATER_THAN, LESS_THAN_EQUALS, GREATER_THAN_EQUALS, STARTS_WITH, ENDS_WITH, CONTAINS, IS_NULL
	}

	public enum JoinOperator {
		AND, OR, AND_NOT, OR_NOT
	}

	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(final String attributeName) {
		this.attributeName = attributeName;
	}

	public Object getAttributeValue() {
		return attributeValue;
	}

	public void setAttributeValue(final Object attributeValue) {
		this.attributeValue = attributeValue;
	}

	public Operator getOperator() {
		return operator;
	}

	public void setOperator(final Operator operator) {
		this.operator = operator;
	}

	public Statement getInnerStatement() {
		return innerStatement;
	}

	public void setInnerStatement(final Statement innerStatement) {
		this.innerStatement = innerStatement;
	}

	public JoinOperator getJoinOperator() {
		return joinOperator;
	}

	public void setJoinOperator(final JoinOperator joinOperator) {
		this.joinOperator = joinOperator;
	}
}
