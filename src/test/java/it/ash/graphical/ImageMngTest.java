package it.ash.graphical;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
		ImageIO.write(new BufferedImage(w, h, type), format, f);
		return f.getPath();
	}

	@Test
	public void mainWritesTwoSizesBesideTheSource() throws Exception {
		ImageMng.main(new String[] { image("photo.jpg", 120, 80, BufferedImage.TYPE_INT_RGB, "jpg") });
		BufferedImage x1 = ImageIO.read(new File(tmp.getRoot(), "@1x-photo.jpg"));
		BufferedImage x2 = ImageIO.read(new File(tmp.getRoot(), "@2x-photo.jpg"));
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
	public void unmappedTypeIsNotWritten() throws Exception {
		ImageMng mng = new ImageMng(image("grey.png", 40, 20, BufferedImage.TYPE_BYTE_GRAY, "png"));
		File nf = new File(tmp.getRoot(), "out.png");
		assertFalse(mng.resizeByWidth(nf.getPath(), 10));
		assertFalse(nf.exists());
	}

	@Test
	public void fileElementsSplitsThePath() {
		assertArrayEquals(new String[] { "jpg", "/photo", "/a/b" }, ImageMng.fileElements("/a/b/photo.jpg"));
	}
}
