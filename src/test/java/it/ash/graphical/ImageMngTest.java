/*
 * Tests ImageMng. The image helper writes a solid red picture of a given size, pixel type and
 * format and returns its path. The cases check main's two scaled copies beside the source,
 * getDimension, that resizeByWidth keeps the source format and colours, and how fileElements
 * splits a path.
 */
package it.ash.graphical;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * il resizer a riga di comando e le sue regole
 */
public class ImageMngTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String image(String name, int w, int h, int type, String format) throws Exception {
		File f = tmp.newFile(name);
		BufferedImage img = new BufferedImage(w, h, type);
		Graphics g = img.getGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, w, h);
		ImageIO.write(img, format, f);
		return f.getPath();
	}

	@Test
	public void mainWritesTwoSizesBesideTheSource() throws Exception {
		ImageMng.main(new String[] { image("photo.jpg", 120, 80, BufferedImage.TYPE_INT_RGB, "jpg") });
		BufferedImage x1 = ImageIO.read(new File(tmp.getRoot(), "@1x-photo.jpg"));
		BufferedImage x2 = ImageIO.read(new File(tmp.getRoot(), "@2x-photo.jpg"));
		// The 120x80 source gives @1x at 24x16 and @2x at 36x24, and each height keeps the
		// source's 3:2 ratio.
		assertEquals(24, x1.getWidth());
		assertEquals(16, x1.getHeight());
		assertEquals(36, x2.getWidth());
		assertEquals(24, x2.getHeight());
	}

	@Test
	public void getDimensionGivesTheSourceSize() throws Exception {
		Dimension png = new ImageMng(image("a.png", 30, 40, BufferedImage.TYPE_INT_ARGB, "png")).getDimension();
		Dimension jpg = new ImageMng(image("b.jpg", 70, 20, BufferedImage.TYPE_INT_RGB, "jpg")).getDimension();
		assertEquals(30, png.getWidth());
		assertEquals(40, png.getHeight());
		assertEquals(70, jpg.getWidth());
		assertEquals(20, jpg.getHeight());
	}

	@Test
	public void writesInTheSourceFormatAndColours() throws Exception {
		// Grey and RGB PNG, a GIF drawn from RGB pixels and an indexed BMP. Each is resized to
		// width 10, and its format is read back from the file content by the first matching
		// ImageIO reader, not from its name.
		String[][] cases = { { "grey.png", "png" }, { "rgb.png", "png" }, { "red.gif", "gif" }, { "pal.bmp", "bmp" } };
		int[] types = { BufferedImage.TYPE_BYTE_GRAY, BufferedImage.TYPE_INT_RGB, BufferedImage.TYPE_INT_RGB, BufferedImage.TYPE_BYTE_INDEXED };
		for (int i = 0; i < cases.length; i++) {
			File nf = new File(tmp.getRoot(), "out-" + cases[i][0]);
			ImageMng mng = new ImageMng(image(cases[i][0], 40, 20, types[i], cases[i][1]));
			assertTrue(mng.resizeByWidth(nf.getPath(), 10));
			assertEquals(cases[i][1], ImageIO.getImageReaders(ImageIO.createImageInputStream(nf)).next().getFormatName().toLowerCase());
		}
		// The 40x20 source at width 10 becomes 10x5, so pixel (5,2) lies inside it and must still
		// be pure red.
		assertEquals(Color.RED.getRGB(), ImageIO.read(new File(tmp.getRoot(), "out-red.gif")).getRGB(5, 2));
	}

	@Test
	public void fileElementsSplitsThePath() {
		// The parts are the extension without its dot, the name with its leading slash and no
		// extension, then the parent folder.
		assertArrayEquals(new String[] { "jpg", "/photo", "/a/b" }, ImageMng.fileElements("/a/b/photo.jpg"));
	}
}
