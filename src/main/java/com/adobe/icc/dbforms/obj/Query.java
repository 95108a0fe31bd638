/*
 * Turns a list of search statements into a query string of the form 'SELECT x FROM <objectType>
 * x', with LEFT JOIN clauses for dotted attribute paths and a WHERE clause. It also builds a map
 * of the named parameters that string uses. Each top-level statement gives one parenthesised
 * condition, the conditions are joined by AND, and each may carry one inner statement. Both
 * results are cached, so statements added later miss a string already built and a map that already
 * has entries.
 */
package com.adobe.icc.dbforms.obj;

import com.adobe.icc.dbforms.exceptions.ICCException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The class Query describes search criteria for an object type as a list of statements, from which
 * the query string and its named parameters are built.
 */
public class Query implements Serializable {

	private static final long serialVersionUID = 3645992304769598197L;
	private String objectType;
	private String queryString;
	private Map<String, Object> paramsMap;
	private SortField[] sortFields;
	private List<Statement> statements;

	/**
	 * @return the queryString
	 * @throws ICCException
	 */
	public String getQueryString() throws ICCException {
		// A non-blank string, built earlier or set from outside, is returned without checking
		// objectType or the statements.
		if (queryString != null && !queryString.trim().equals("")) {
			return queryString;
		}
		final StringBuffer queryBuffer = new StringBuffer();
		final StringBuffer joinQueryBuffer = new StringBuffer();
		// Turns true after the first condition is written, so ' AND ' precedes each later one.
		boolean isFirstStatement = false;
		if (statements != null) {
			for (Statement stmt : statements) {
				if (stmt != null) {
					final String query = constructQuery(stmt);
					if (query != null && !query.trim().equals("")) {
						if (!isFirstStatement) {
							isFirstStatement = true;
						} else {
							queryBuffer.append(" AND ");
						}
						queryBuffer.append("(").append(query).append(")");
					}

					// Each statement's joins are appended even when its condition adds nothing to
					// WHERE; a join that an earlier statement already added is not repeated.
					for (String joinQuery : constructJoinQuery(stmt).split("(?= LEFT JOIN )")) {
						// The lookahead split makes each ' LEFT JOIN ' clause its own piece. A
						// dotless attribute yields '', which indexOf finds at 0, so nothing is
						// added. For 'category.name' followed by 'category.id', the second ' LEFT
						// JOIN x.category category' is found and skipped.
						if (joinQueryBuffer.indexOf(joinQuery) < 0) {
							joinQueryBuffer.append(joinQuery);
						}
					}
				}
			}
		}
		// Checked after the loop, so a bad attribute name throws before a bad or null object type.
		if (!isQualifiedName(objectType)) {
			throw new ICCException("Invalid object type : " + objectType);
		}
		queryString = "SELECT x FROM " + objectType + " x";
		if (joinQueryBuffer.length() > 0) {
			queryString += joinQueryBuffer.toString();
		}
		if (queryBuffer.length() > 0) {
			queryString += " WHERE " + queryBuffer.toString();
		}
		return queryString;
	}

	/**
	 * Joins only the first path segment, aliased by its own name: 'a.b.c' gives ' LEFT JOIN x.a
	 * a'. It recurses through every level of inner statements and drops an inner join only when it
	 * equals this statement's whole join string.
	 */
	private String constructJoinQuery(final Statement stmt) {
		String joinQuery = "";
		final String attributeName = stmt.getAttributeName();
		final String[] attrNames = attributeName.split("\\.");
		final int len = attrNames.length;
		if (len > 1) {
			joinQuery = " LEFT JOIN x." + attrNames[0] + " " + attrNames[0];
		}
		if (stmt.getInnerStatement() != null) {
			final String innerStmtJoinQuery = constructJoinQuery(stmt.getInnerStatement());
			if (!joinQuery.equals(innerStmtJoinQuery)) {
				joinQuery += innerStmtJoinQuery;
			}
		}
		return joinQuery;
	}

	private String constructQuery(final Statement stmt) throws ICCException {
		final String stmtQuery = constructQuery(stmt.getAttributeName(), stmt.getOperator());
		final Statement innerStmt = stmt.getInnerStatement();
		if (stmt.getInnerStatement() == null) {
			return stmtQuery;
		}
		final String innerStmtQuery = constructQuery(innerStmt.getAttributeName(), innerStmt.getOperator());
		String joinOp = "";
		// A null join operator makes this switch throw NullPointerException, so one must be set
		// whenever an inner statement is; deeper inner statements are not used here.
		switch (stmt.getJoinOperator()) {
		case AND:
			joinOp = "AND";
			break;
		case OR:
			joinOp = "OR";
			break;
		case AND_NOT:
			joinOp = "AND NOT";
			break;
		case OR_NOT:
			joinOp = "OR NOT";
			break;
		default:
			joinOp = "AND";
		}
		return "( " + stmtQuery + " ) " + joinOp + " ( " + innerStmtQuery + " )";
	}

	/**
	 * 'category.name' with EQUALS gives 'category.name = :category_name', with dots swapped for
	 * underscores to match the map keys. IS_NULL binds no parameter; the LIKE operators get their
	 * wildcards from the parameter values.
	 */
	private String constructQuery(final String attributeName, final Statement.Operator operator) throws ICCException {
		String query = null;

		if (isQualifiedName(attributeName)) {
			query = attributeName + " ";
			String op = null;
			switch (operator) {
			case EQUALS:
				op = "=";
				break;
			case LESS_THAN:
				op = "<";
				break;
			case LESS_THAN_EQUALS:
				op = "<=";
				break;
			case GREATER_THAN:
				op = ">";
				break;
			case GREATER_THAN_EQUALS:
				op = ">=";
				break;
			case NOT_EQUALS:
				op = "!=";
				break;
			case CONTAINS:
			case STARTS_WITH:
			case ENDS_WITH:
				op = "LIKE";
				break;
			default:
				op = "=";
			}

			if (Statement.Operator.IS_NULL.equals(operator)) {
				query += "IS NULL";
			} else {
				query += op + " :" + attributeName.replaceAll("\\.", "_");
			}
		} else {
			throw new ICCException("Invalid attribute name : " + attributeName);
		}

		return query;
	}

	/**
	 * The -1 limit keeps empty pieces, so '.a', 'a.' and 'a..b' fail. Each piece must be a Java
	 * identifier without ignorable characters: 'x.name' passes, while '1x' and 'a b' fail.
	 */
	private static boolean isQualifiedName(final String name) {
		if (name == null || name.length() == 0) {
			return false;
		}
		for (String part : name.split("\\.", -1)) {
			if (part.length() == 0 || !Character.isJavaIdentifierStart(part.charAt(0))) {
				return false;
			}
			for (int i = 1; i < part.length(); i++) {
				final char c = part.charAt(i);
				if (!Character.isJavaIdentifierPart(c) || Character.isIdentifierIgnorable(c)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Reads each statement and its direct inner one. A null value adds no entry, and two
	 * statements on the same attribute share a key, so the later value wins.
	 */
	public Map<String, Object> getQueryParams() {
		if (paramsMap == null || paramsMap.isEmpty()) {
			paramsMap = new HashMap<String, Object>();
			if (statements != null) {
				for (Statement stmt : statements) {
					if (stmt != null) {
						setParamForStatement(stmt);
						if (stmt.getInnerStatement() != null) {
							setParamForStatement(stmt.getInnerStatement());
						}
					}
				}
			}
		}
		return paramsMap;
	}

	private void setParamForStatement(final Statement stmt) {
		Object attrValue = stmt.getAttributeValue();
		if (attrValue != null) {
			switch (stmt.getOperator()) {
			case CONTAINS:
				// For 'abc', CONTAINS gives '%abc%', STARTS_WITH 'abc%' and ENDS_WITH '%abc';
				// non-string values become text through concatenation.
				attrValue = "%" + attrValue + "%";
				break;
			case STARTS_WITH:
				attrValue = attrValue + "%";
				break;
			case ENDS_WITH:
				attrValue = "%" + attrValue;
				break;
			default:
			}

			paramsMap.put(stmt.getAttributeName().replaceAll("\\.", "_"), attrValue);
		}
	}

	/**
	 * @param queryString
	 *            the queryString to set
	 */
	public void setQueryString(final String queryString) {
		// A null or blank value makes the next getQueryString call rebuild the string from the
		// statements.
		this.queryString = queryString;
	}

	public List<Statement> getStatements() {
		return statements;
	}

	public void setStatements(final List<Statement> statements) {
		this.statements = statements;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(final String objectType) {
		this.objectType = objectType;
	}

	public void addStatement(final Statement statement) {
		if (statements == null) {
			statements = new LinkedList<Statement>();
		}
		statements.add(statement);
	}

	public SortField[] getSortFields() {
		return sortFields;
	}

	public void setSortFields(final SortField[] sortFields) {
		this.sortFields = sortFields;
	}
}
