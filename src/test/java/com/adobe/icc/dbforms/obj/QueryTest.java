/*
 * Checks how Query turns an object type and Statement objects into a query string with named
 * parameters. Each statement becomes a parenthesised condition joined by AND. A dotted attribute
 * adds one LEFT JOIN on its prefix, and its parameter name has dots turned into underscores. LIKE
 * operators wrap the value in %, and an inner statement is joined to its outer one by the join
 * operator. The string is built once and cached until setQueryString(null) clears it, and invalid
 * names are refused with ICCException when the string is built.
 */
package com.adobe.icc.dbforms.obj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.adobe.icc.dbforms.exceptions.ICCException;
import com.adobe.icc.dbforms.obj.Statement.JoinOperator;
import com.adobe.icc.dbforms.obj.Statement.Operator;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class QueryTest {

    /**
     * Value may be null, as for IS_NULL, which takes no parameter.
     */
    private static Statement stmt(String name, Operator op, Object value) {
        Statement s = new Statement();
        s.setAttributeName(name);
        s.setOperator(op);
        s.setAttributeValue(value);
        return s;
    }

    @Test
    public void buildsQueryStringAndParameters() {
        Query query = new Query();
        query.setObjectType("com.adobe.icc.dbforms.obj.Letter");
        query.addStatement(stmt("name", Operator.EQUALS, "Welcome"));
        query.addStatement(stmt("ucat.name", Operator.CONTAINS, "mark"));
        Statement state = stmt("state", Operator.GREATER_THAN_EQUALS, 3);
        state.setInnerStatement(stmt("desc", Operator.IS_NULL, null));
        state.setJoinOperator(JoinOperator.OR_NOT);
        query.addStatement(state);
        // A null statement is skipped and adds nothing.
        query.addStatement(null);

        // ucat.name brings in the join and the parameter ucat_name, and the statement with an
        // inner one is written as (( outer ) OR NOT ( inner )).
        assertEquals("SELECT x FROM com.adobe.icc.dbforms.obj.Letter x LEFT JOIN x.ucat ucat"
                + " WHERE (name = :name) AND (ucat.name LIKE :ucat_name) AND (( state >= :state ) OR NOT ( desc IS NULL ))",
                query.getQueryString());
        Map<String, Object> expected = new HashMap<String, Object>();
        expected.put("name", "Welcome");
        // CONTAINS wraps the value on both sides, giving %mark%.
        expected.put("ucat_name", "%mark%");
        expected.put("state", 3);
        assertEquals(expected, query.getQueryParams());

        // the built string is kept until it is cleared
        query.addStatement(stmt("comment", Operator.STARTS_WITH, "a"));
        // The cached string is returned, so the new statement is absent until the cache is
        // cleared.
        assertEquals(-1, query.getQueryString().indexOf("comment"));
        query.setQueryString(null);
        assertEquals(true, query.getQueryString().endsWith(" AND (comment LIKE :comment)"));
    }

    @Test
    public void likeOperatorsJoinOperatorsAndEmptyQueries() {
        Query query = new Query();
        query.setObjectType("Form");
        // With no statements there is no WHERE clause and no parameters.
        assertEquals("SELECT x FROM Form x", query.getQueryString());
        assertEquals(0, query.getQueryParams().size());

        // Clears the cached string so the statements added next are used.
        query.setQueryString(null);
        query.addStatement(stmt("fileName", Operator.STARTS_WITH, "ab"));
        Statement inner = stmt("fmForm.name", Operator.ENDS_WITH, "yz");
        Statement outer = stmt("fmForm.id", Operator.NOT_EQUALS, "1");
        outer.setInnerStatement(inner);
        outer.setJoinOperator(JoinOperator.AND_NOT);
        query.addStatement(outer);
        assertEquals("SELECT x FROM Form x LEFT JOIN x.fmForm fmForm WHERE (fileName LIKE :fileName)"
                + " AND (( fmForm.id != :fmForm_id ) AND NOT ( fmForm.name LIKE :fmForm_name ))", query.getQueryString());
        // STARTS_WITH appends %, and ENDS_WITH prepends it.
        assertEquals("ab%", query.getQueryParams().get("fileName"));
        assertEquals("%yz", query.getQueryParams().get("fmForm_name"));
    }

    @Test
    public void joinsAPrefixSharedByTwoStatementsOnce() {
        Query query = new Query();
        query.setObjectType("Letter");
        query.addStatement(stmt("ucat.name", Operator.EQUALS, "a"));
        query.addStatement(stmt("ucat.id", Operator.EQUALS, "1"));
        // Two statements on the prefix ucat share a single join.
        assertEquals("SELECT x FROM Letter x LEFT JOIN x.ucat ucat WHERE (ucat.name = :ucat_name) AND (ucat.id = :ucat_id)",
                query.getQueryString());
    }

    @Test
    public void rejectsNamesThatAreNotQualifiedIdentifiers() {
        // A null name, an empty name, a leading digit, a trailing dot, a double dot, a semicolon
        // and a space are all refused; the message shows the name as given, with null printed as
        // null.
        for (String name : new String[] { null, "", "1name", "name.", "a..b", "name;drop", "a b" }) {
            Query query = new Query();
            query.setObjectType("Letter");
            query.addStatement(stmt(name, Operator.EQUALS, "v"));
            assertRejected(query, "Invalid attribute name : " + name);
        }
        // The object type is checked the same way, so a space, a semicolon or a leading dot is
        // refused.
        for (String type : new String[] { null, "Letter x", "Letter;", ".Letter" }) {
            Query query = new Query();
            query.setObjectType(type);
            query.addStatement(stmt("name", Operator.EQUALS, "v"));
            assertRejected(query, "Invalid object type : " + type);
        }
    }

    /**
     * Refusal happens when the string is built, not when the statement is added.
     */
    private static void assertRejected(Query query, String message) {
        try {
            query.getQueryString();
            fail(message);
        } catch (ICCException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
