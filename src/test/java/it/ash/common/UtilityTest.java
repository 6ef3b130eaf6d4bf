/*
 * Checks the Utility helpers on a temporary folder: image detection by extension in any case,
 * listing one folder against its whole tree, ordering by modification time, today's date stamp and
 * loading of Prop.
 */
package it.ash.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * liste di immagini, date e proprieta
 */
public class UtilityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void isImageByExtension() {
		assertTrue(Utility.isImage("IMG.JPG"));
		assertTrue(Utility.isImage("a.png"));
		assertFalse(Utility.isImage("a.txt"));
	}

	@Test
	public void listsImagesOfFolderAndSubfolders() throws Exception {
		File a = tmp.newFile("a.jpg");
		tmp.newFile("note.txt");
		tmp.newFolder("sub");
		File b = tmp.newFile("sub/b.gif");
		// b is made newer than a, so getOrderedImgs must yield b first.
		a.setLastModified(1000000000L);
		b.setLastModified(2000000000L);
		String root = tmp.getRoot().getPath();

		// Only the top folder's image comes back, as a bare name; note.txt and the sub folder are
		// left out.
		assertEquals(Collections.singletonList("a.jpg"), Utility.getAllFilesImg(root));

		// These are full paths that include the subfolder; they are sorted here because listing
		// order is not part of the check.
		ArrayList<String> all = Utility.getAllImgs(root);
		Collections.sort(all);
		assertEquals(2, all.size());
		assertEquals(a.getPath(), all.get(0));
		assertEquals(b.getPath(), all.get(1));

		Iterator<ModifiedFile> ordered = Utility.getOrderedImgs(root).iterator();
		assertEquals(b.getPath(), ordered.next().getFile().getPath());
		assertEquals(a.getPath(), ordered.next().getFile().getPath());
		assertFalse(ordered.hasNext());
	}

	@Test
	public void todayAsYyyyMMdd() {
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), Utility.getFileFormatToday());
	}

	@Test
	public void propertiesLoad() {
		assertNotNull(Prop.RES);
	}
}
