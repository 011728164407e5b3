/*
 * Runs on plain JUnit with no Android runner; the file test writes under a TemporaryFolder that
 * the rule creates before each test and deletes after it.
 */
package com.synevik.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** AppHelpers's list packing, SeparatedValues's split, and FileUtils' extension and write rules. */
public class ListPackingAndFilesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void packedListsReadBack() {
        // One item holds a comma and a space and one is empty, so the round trip only passes if
        // packing keeps both intact.
        List<String> features = Arrays.asList("platform_360", "a, b", "");
        assertEquals(features, AppHelpers.unpackList(AppHelpers.packList(features)));
        assertEquals(Collections.emptyList(), AppHelpers.unpackList(AppHelpers.packList(Collections.emptyList())));
        // Null packs to null, yet null and the empty string both unpack to an empty list, never to
        // null.
        assertNull(AppHelpers.packList(null));
        assertTrue(AppHelpers.unpackList(null).isEmpty());
        assertTrue(AppHelpers.unpackList("").isEmpty());
    }

    @Test
    public void emptyTextSplitsToNoValues() {
        // Java's own "".split(",") would give one empty string; this split is expected to give
        // none.
        assertArrayEquals(new String[0], SeparatedValues.split("", ","));
        assertArrayEquals(new String[]{"sedan", "suv"}, SeparatedValues.split(SeparatedValues.join(Arrays.asList("sedan", "suv"), ","), ","));
    }

    @Test
    public void extensionOfUrlKeepsTheDot() {
        // The dots in the folder a.b and in the query and fragment are skipped; this URL form
        // keeps the dot, while the File overload below drops it.
        assertEquals(".png", FileUtils.getExtension("https://host/a.b/img.png?sig=x.y#z"));
        assertEquals("", FileUtils.getExtension("https://host/a.b/img"));
        assertEquals("jpg", FileUtils.getExtension(new File("/p/03_front.jpg")));
        assertEquals("", FileUtils.getExtension(new File("/p/noext")));
    }

    @Test
    public void bodyIsWrittenIntoNewFolders() throws Exception {
        // Neither u1 nor v1 exists yet, so writeToFile has to create the parent folders and return
        // the absolute path.
        File target = new File(folder.getRoot(), "u1/v1/01_front.jpg");
        String path = FileUtils.writeToFile(ResponseBody.create(new byte[]{1, 2, 3}, null), target);
        assertEquals(target.getAbsolutePath(), path);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(target.toPath()));
    }
}
