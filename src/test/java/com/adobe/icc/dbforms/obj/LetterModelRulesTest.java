/*
 * Exercises rules kept inside the letter model objects. These cover state derived from update and
 * publish dates, ordering by position, validation in assignment setters, DAMImage encoding and
 * naming, and smaller derived getters. Most checks set plain properties and read back a value the
 * getter computes, so the expected values show how each value is derived. Setters that refuse
 * input throw ICCException, whose message code assertCode compares.
 */
package com.adobe.icc.dbforms.obj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adobe.icc.dbforms.exceptions.ICCException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class LetterModelRulesTest {

    @Test
    public void stateFollowsUpdateAndPublishDates() {
        Letter letter = new Letter();
        // A new letter with no dates reports state 3.
        assertEquals(3, letter.getState());
        letter.setLastUpdateDate(new Date(1000));
        // Equal update and publish dates give 5, and a later publish date keeps 5 even after
        // setState(3), so the dates outweigh the stored state.
        letter.setLastPublishDate(new Date(1000));
        assertEquals(5, letter.getState());
        letter.setLastPublishDate(new Date(2000));
        letter.setState(3);
        assertEquals(5, letter.getState());
        // An update after the last publish (3000 after 2000) brings the state back to 3.
        letter.setLastUpdateDate(new Date(3000));
        assertEquals(3, letter.getState());
        DAMImage image = new DAMImage();
        // A DAMImage with only a publish date still reports 3.
        image.setLastPublishDate(new Date(5000));
        assertEquals(3, image.getState());
    }

    private static Field field(int position, String path) {
        Field field = new Field();
        field.setPosition(position);
        field.setPath(path);
        return field;
    }

    private static TargetArea targetArea(int position, String path) {
        TargetArea ta = new TargetArea();
        ta.setPosition(position);
        ta.setPath(path);
        return ta;
    }

    /**
     * Joins the paths in iteration order, so the result shows the order the getter returns; any
     * item that is not a Field is cast to TargetArea.
     */
    private static String paths(Iterable<?> items) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            sb.append(item instanceof Field ? ((Field) item).getPath() : ((TargetArea) item).getPath());
        }
        return sb.toString();
    }

    @Test
    public void fieldsAndTargetAreasAreOrderedByPosition() {
        Form form = new Form();
        assertNull(form.getFields());
        // Hash sets give no useful order, yet the getters return position order: positions 3, 1, 2
        // read back as abc.
        form.setFields(new HashSet<Field>(Arrays.asList(field(3, "c"), field(1, "a"), field(2, "b"))));
        form.setTargetAreas(new HashSet<TargetArea>(Arrays.asList(targetArea(2, "y"), targetArea(1, "x"))));
        assertEquals("abc", paths(form.getFields()));
        assertEquals("xy", paths(form.getTargetAreas()));

        TableRow row = new TableRow();
        // TableRow supplies its own collections, and items added out of order still come back
        // sorted: positions 9 then 4 read back as wz.
        row.getFields().add(field(2, "b"));
        row.getFields().add(field(1, "a"));
        row.getTargetAreas().add(targetArea(9, "z"));
        row.getTargetAreas().add(targetArea(4, "w"));
        assertEquals("ab", paths(row.getFields()));
        assertEquals("wz", paths(row.getTargetAreas()));

        ModuleAssignment first = new ModuleAssignment();
        first.setPosition(1);
        ModuleAssignment second = new ModuleAssignment();
        second.setPosition(2);
        TargetAreaAssignment taa = new TargetAreaAssignment();
        // The list is given as positions 2, 1 and read back as 1, 2.
        taa.setModuleAssignmentList(new ArrayList<ModuleAssignment>(Arrays.asList(second, first)));
        assertEquals(Arrays.asList(first, second), taa.getModuleAssignmentList());
    }

    /**
     * Fails with the code as message when action does not throw; other exception types propagate
     * and fail the test.
     */
    private static void assertCode(String code, Runnable action) {
        try {
            action.run();
            fail(code);
        } catch (ICCException e) {
            assertEquals(code, e.getMessageCode());
        }
    }

    @Test
    public void assignmentChecksRejectBadValues() {
        final LDMAssignment item = new LDMAssignment();
        item.setIndentationLevel(2.0);
        assertEquals(2.0, item.getIndentationLevel(), 0);
        // NaN is not refused but stored as 0.0, while a negative level is refused with 701.
        item.setIndentationLevel(Double.NaN);
        assertEquals(0.0, item.getIndentationLevel(), 0);
        assertCode("ALC-ACM-002-701", () -> item.setIndentationLevel(-1.0));

        item.setCompound(true);
        item.setIgnoreListStyle(true);
        // Both flags were accepted with no target, and the TextModule target is accepted too, but
        // with it set, setting either flag to true is refused.
        item.setTarget(new TextModule());
        assertCode("ALC-ACM-002-702", () -> item.setCompound(true));
        assertCode("ALC-ACM-002-703", () -> item.setIgnoreListStyle(true));
        // setCompound(false) is accepted with a TextModule target, and ListDataModule and
        // ConditionalDataModule targets allow the flags.
        item.setCompound(false);
        item.setTarget(new ListDataModule());
        item.setCompound(true);
        item.setIgnoreListStyle(true);
        item.setTarget(new ConditionalDataModule());
        item.setCompound(true);
        assertTrue(item.isCompound() && item.isIgnoreListStyle());

        final ModuleAssignment assignment = new ModuleAssignment();
        assignment.setIndentationLevel(0.0);
        assertCode("ALC-ACM-002-701", () -> assignment.setIndentationLevel(-0.5));
        // The refused -0.5 leaves the earlier 0.0 in place.
        assertEquals(0.0, assignment.getIndentationLevel(), 0);
    }

    @Test
    public void damImageGivesItsBlobBase64EncodedAndItsNameFromTheId() {
        DAMImage image = new DAMImage();
        assertNull(image.getImageBlob());
        // The getter returns the Base64 encoding of the stored bytes as ASCII, not the bytes
        // themselves.
        image.setImageBlob("image".getBytes(StandardCharsets.US_ASCII));
        assertArrayEquals("aW1hZ2U=".getBytes(StandardCharsets.US_ASCII), image.getImageBlob());
        image.setId("/content/dam/letters/logo.png");
        // The last segment of the id wins over the name set here.
        image.setName("other");
        assertEquals("logo.png", image.getName());
    }

    @Test
    public void otherModelLogic() {
        Letter letter = new Letter();
        assertFalse(letter.isProcessed());
        letter.setProcessed();
        assertTrue(letter.isProcessed());
        assertFalse(letter.isPayloadFolder());
        // isPayloadFolder turns true once a PDF path is set.
        letter.setPdfPath("/tmp/letter.pdf");
        assertTrue(letter.isPayloadFolder());

        Form form = new Form();
        form.setName("local");
        form.setFilexdp(new byte[] { 1 });
        FMForm fmForm = new FMForm();
        fmForm.setName("designer.xdp");
        fmForm.setXdpBytes(new byte[] { 2 });
        letter.setForm(form);
        form.setFmForm(fmForm);
        // The letter takes the Form's own name, while the Form's file name and xdp bytes come from
        // its FMForm, so {1} is hidden behind {2}.
        assertEquals("local", letter.getFormName());
        assertEquals("designer.xdp", form.getFileName());
        assertArrayEquals(new byte[] { 2 }, form.getFilexdp());
        FragmentLayout fragment = new FragmentLayout();
        fragment.setFmForm(fmForm);
        // Setting xdp bytes on the fragment writes through to its FMForm.
        fragment.setFilexdp(new byte[] { 3 });
        assertArrayEquals(new byte[] { 3 }, fmForm.getXdpBytes());

        TextModule text = new TextModule();
        // Setting a null single ref leaves the list null; once a list exists, the single ref
        // replaces its first entry, so dd1 becomes dd0 and dd2 stays.
        text.setDataDictionaryRef(null);
        assertNull(text.getDataDictionaryRefs());
        text.setDataDictionaryRefs(new ArrayList<String>(Arrays.asList("dd1", "dd2")));
        text.setDataDictionaryRef("dd0");
        assertEquals(Arrays.asList("dd0", "dd2"), text.getDataDictionaryRefs());
        // Content XML defaults to an empty string, and its bytes are UTF-8, so the accented
        // character round-trips.
        assertEquals("", text.getContentXML());
        text.setContentXML("<p>caf\u00e9</p>");
        assertEquals("<p>caf\u00e9</p>", new String(text.getContentXMLBytes(), StandardCharsets.UTF_8));

        Variable variable = new Variable();
        assertFalse(variable.getProtect());
        // Making the variable DDE makes getProtect true.
        variable.setType(Variable.VariableType.DDE);
        assertTrue(variable.getProtect());
        assertTrue(text.addVariable(variable));
        assertTrue(text.removeVariable(variable));
        // Removing a variable that an ImageModule never had returns false.
        assertFalse(new ImageModule().removeVariable(variable));

        Downloadable download = new Downloadable();
        // Boxed bytes set here read back as primitive bytes with the same values.
        download.setObjByteArray(new Byte[] { 4, 5 });
        assertArrayEquals(new byte[] { 4, 5 }, download.getObjBytes());
        assertEquals(Byte.valueOf((byte) 5), download.getObjByteArray()[1]);

        ContainerLayoutAssignment single = new ContainerLayoutAssignment();
        single.setId("cla1");
        TargetAreaAssignment taa = new TargetAreaAssignment();
        // Setting a single assignment wraps it in a one-element list, and the assignment's id
        // reads null afterwards.
        taa.setContainerLayoutAssignment(single);
        List<ContainerLayoutAssignment> list = taa.getContainerLayoutAssignmentList();
        assertEquals(Arrays.asList(single), list);
        assertNull(single.getId());
        // A null list is kept as null, not replaced by an empty list.
        taa.setContainerLayoutAssignmentList(null);
        assertNull(taa.getContainerLayoutAssignmentList());

        LetterInstanceVO instance = new LetterInstanceVO();
        instance.appendToActionLog("saved");
        instance.appendToActionLog("sent");
        // Each entry is text without semicolons, a colon, the action and "; ", in append order.
        assertTrue(instance.getActionLog().matches("[^;]+:saved; [^;]+:sent; "));
    }

    @Test
    public void selectedWorkflowCutpointsAreRootedAtTheClass() {
        // The constant is split on "|", and every path must have the class name as its first
        // segment.
        for (String cutpoint : LetterInstanceVO.SELCTED_WORKFLOW_CUTPOINTS.split("\\|")) {
            assertTrue(cutpoint, cutpoint.startsWith("/" + LetterInstanceVO.LETTER_INSTANCE_CLASS + "/"));
        }
    }
}
