package it.ash.graphical;

/**
 * larghezza e altezza di un'immagine, come le restituisce ImageMng.getDimension()
 *
 */
public class Dimension {
	/**
	 * Both fields start at 0, so a Dimension that is never set reads as 0x0.
	 */
	private   int width=0;
	private   int height=0;

	/**
	 * @return the width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * @param width the width to set
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * @return the height
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * @param height the height to set
	 */
	public void setHeight(int height) {
		this.height = height;
	}

}
