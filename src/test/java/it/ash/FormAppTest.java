/*
 * Runs the window's folder resize end to end. setUp fills a temporary folder with two real images,
 * a text file and an empty .jpg, then points resizeDir at it. start fills the output and size
 * fields, picks width or height and fires the "start" action. Each test then reads back what lands
 * in the out subfolder, and tearDown disposes the frame.
 */
package it.ash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * la finestra: resize di una cartella per larghezza o per altezza
 */
public class FormAppTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	FormApp app = null;
	File dir = null;

	@Before
	public void setUp() throws Exception {
		dir = tmp.getRoot();
		// A portrait 100x200 PNG and a landscape 200x100 JPEG, so each image gets a different
		// scale factor by width than by height.
		ImageIO.write(new BufferedImage(100, 200, BufferedImage.TYPE_INT_ARGB), "png", new File(dir, "a.png"));
		ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "jpg", new File(dir, "b.jpg"));
		new File(dir, "c.txt").createNewFile();
		// An empty file with an image extension: the width test expects it reported as not resized
		// and absent from the output, while c.txt is skipped.
		new File(dir, "d.jpg").createNewFile();
		app = new FormApp();
		app.resizeDir = dir.getPath();
	}

	@After
	public void tearDown() {
		app.jframe.dispose();
	}

	private void start(String output, String size, boolean byWidth) {
		app.outputField.setText(output);
		app.sizeField.setText(size);
		app.widthButton.setSelected(byWidth);
		app.actionPerformed(new ActionEvent(app, ActionEvent.ACTION_PERFORMED, "start"));
	}

	private BufferedImage out(String name) throws Exception {
		return ImageIO.read(new File(dir, "out/" + name));
	}

	@Test
	public void resizesFolderByWidth() throws Exception {
		start("out", "50", true);
		String[] names = new File(dir, "out").list();
		Arrays.sort(names);
		assertArrayEquals(new String[] { "a.png", "b.jpg" }, names);
		// By width 50, a.png 100x200 scales by 0.5 to 50x100 and b.jpg 200x100 scales by 0.25 to
		// 50x25.
		assertEquals(50, out("a.png").getWidth());
		assertEquals(100, out("a.png").getHeight());
		assertEquals(50, out("b.jpg").getWidth());
		assertEquals(25, out("b.jpg").getHeight());
		assertTrue(app.textArea.getText().contains("no resized file = " + dir + "/d.jpg"));
	}

	@Test
	public void resizesFolderByHeight() throws Exception {
		// By height 50 the factors swap, so a.png becomes 25x50 and b.jpg becomes 100x50.
		start("out", "50", false);
		assertEquals(25, out("a.png").getWidth());
		assertEquals(50, out("a.png").getHeight());
		assertEquals(100, out("b.jpg").getWidth());
		assertEquals(50, out("b.jpg").getHeight());
	}

	@Test
	public void emptyOrNonNumericFieldsAreRefused() {
		start("", "50", true);
		start("out", "", true);
		// Either empty field leaves the "dati non impostati" message and no out folder. A
		// non-numeric size leaves an out folder that exists but is empty, since list() on a
		// missing folder would return null.
		assertTrue(app.textArea.getText().startsWith("dati non impostati"));
		assertFalse(new File(dir, "out").exists());
		start("out", "abc", false);
		assertTrue(app.textArea.getText().endsWith("dimensione non valida: abc\n"));
		assertEquals(0, new File(dir, "out").list().length);
	}

	@Test
	public void getArrayKeepsOrder() {
		ArrayList<String> list = new ArrayList<String>(Arrays.asList("z", "a", "m"));
		assertArrayEquals(new String[] { "z", "a", "m" }, FormApp.getArray(list));
	}
}
