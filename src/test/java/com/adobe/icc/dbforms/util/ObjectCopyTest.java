/*
 * Checks two ways of copying the letter graph that letter builds. makeDeepCopy duplicates every
 * reachable object unless its class is excluded. clearContent returns a copy that keeps names and
 * structure but nulls the byte-array and file properties checked here. Both tests start from the
 * same helper graph, so a change to the helper changes what both can assert. Each test also
 * confirms that the original is left as it was after the copy is changed or cleared.
 */
package com.adobe.icc.dbforms.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.adobe.icc.dbforms.obj.Category;
import com.adobe.icc.dbforms.obj.Field;
import com.adobe.icc.dbforms.obj.Form;
import com.adobe.icc.dbforms.obj.ImageModule;
import com.adobe.icc.dbforms.obj.Letter;
import com.adobe.icc.dbforms.obj.LetterInstanceVO;
import com.adobe.icc.dbforms.obj.ModuleAssignment;
import com.adobe.icc.dbforms.obj.TargetAreaAssignment;
import com.adobe.livecycle.content.File;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

/**
 * BeanUtils.clearContent and DeepCopyMaker.makeDeepCopy on a letter.
 */
public class ObjectCopyTest {

    /**
     * Builds the graph both tests copy. The category is passed in so a test keeps its own
     * reference and can check identity later. The form's xdp bytes and the image blob are the
     * payloads clearContent must drop.
     */
    private static Letter letter(Category category) {
        Letter letter = new Letter();
        letter.setName("Welcome");
        letter.setUcat(category);
        Form form = new Form();
        form.setName("WelcomeForm");
        form.setFilexdp(new byte[] { 1, 2, 3 });
        Field field = new Field();
        field.setPath("form1.name");
        field.setPosition(1);
        // The field set and the target area set each hold one element, so iterator().next() in the
        // tests reaches the only entry.
        form.setFields(new HashSet<Field>(Collections.singleton(field)));
        letter.setForm(form);
        ImageModule image = new ImageModule();
        image.setName("Logo");
        image.setImageBlob(new byte[] { 9 });
        ModuleAssignment assignment = new ModuleAssignment();
        assignment.setDataModule(image);
        TargetAreaAssignment taa = new TargetAreaAssignment();
        taa.getModuleAssignmentList().add(assignment);
        letter.setTargetAreaAssignments(new HashSet<TargetAreaAssignment>(Collections.singleton(taa)));
        return letter;
    }

    @Test
    public void deepCopyCopiesTheWholeGraphExceptExcludedClasses() throws Exception {
        Category category = new Category();
        category.setName("Marketing");
        Letter original = letter(category);
        // With no excluded classes, every reachable object is duplicated, the category included.
        Letter copy = (Letter) DeepCopyMaker.makeDeepCopy(original);
        assertNotSame(original.getForm(), copy.getForm());
        assertNotSame(category, copy.getUcat());
        assertEquals("Marketing", copy.getUcat().getName());
        assertEquals("form1.name", copy.getForm().getFields().iterator().next().getPath());
        ImageModule image = (ImageModule) copy.getTargetAreaAssignments().iterator().next().getModuleAssignmentList()
                .get(0).getDataModule();
        assertArrayEquals(new byte[] { 9 }, image.getImageBlob());
        // Editing the copy's form must not reach the original, which shows the form was copied
        // rather than shared.
        copy.getForm().setName("Changed");
        assertEquals("WelcomeForm", original.getForm().getName());

        // Passing Category.class as an excluded class makes the copy point at the original
        // category instance while the rest is still copied.
        assertSame(category, ((Letter) DeepCopyMaker.makeDeepCopy(original, Category.class)).getUcat());
    }

    @Test
    public void clearContentDropsContentProperties() {
        BeanUtils beanUtils = new BeanUtils();
        Letter original = letter(new Category());
        // clearContent returns a new object, and the original keeps its content, as the last
        // assertion of this block shows.
        Letter copy = (Letter) beanUtils.clearContent(original);
        assertNotSame(original, copy);
        assertEquals("Welcome", copy.getName());
        assertEquals("WelcomeForm", copy.getForm().getName());
        // The xdp bytes are dropped while the form's name and its single field remain.
        assertNull(copy.getForm().getFilexdp());
        assertEquals(1, copy.getForm().getFields().size());
        ImageModule image = (ImageModule) copy.getTargetAreaAssignments().iterator().next().getModuleAssignmentList()
                .get(0).getDataModule();
        assertEquals("Logo", image.getName());
        // The image module keeps its name but loses its blob, so nested modules are cleared as
        // well.
        assertNull(image.getImageBlob());
        assertArrayEquals(new byte[] { 1, 2, 3 }, original.getForm().getFilexdp());

        LetterInstanceVO instance = new LetterInstanceVO();
        instance.setLetterName("Welcome");
        instance.setDataXML(new File());
        // The same call works on a different bean type: it nulls the file-typed data property and
        // keeps the letter name.
        LetterInstanceVO instanceCopy = (LetterInstanceVO) beanUtils.clearContent(instance);
        assertEquals("Welcome", instanceCopy.getLetterName());
        assertNull(instanceCopy.getDataXML());
        // A null input gives null back instead of throwing.
        assertNull(beanUtils.clearContent(null));
    }
}
