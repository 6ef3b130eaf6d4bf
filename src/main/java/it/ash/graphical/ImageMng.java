/*
 * Loads an image from a source path, records its pixel size and a BufferedImage type to draw into,
 * and writes scaled copies in the source file's own format. The source must be read first, either
 * by the path constructor or by setSource followed by inizialize. Next, updResizeByWidth or
 * updResizeByHeight sets the target width and height while keeping the aspect ratio. Then resize
 * draws the original at that size and writes it with ImageIO. resizeByWidth and resizeByHeight do
 * both steps in one call, and main uses them to write a 24-pixel-wide and a 36-pixel-wide copy.
 */
package it.ash.graphical;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.File;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;

/**
 * serve a ridimensionare l'immagine del file source verso un file di destinazione,
 * dimensionando x e y in proporzione.
 *
 */
public class ImageMng {
	private   String source=null;
	private   String target=null;
	private   Integer width=0;
	private   Integer height=0;
	private   Integer originalwidth=0;
	private   Integer originalheight=0;
	private   String outType=null;
	private   BufferedImage originalImage =null;
	private   Logger logger=Logger.getLogger(this.getClass());
	private int type=0;
	
	public ImageMng() {
		
	}
	
	public ImageMng(String source) {
		this.source=source;
		try {
			// If ImageIO finds no reader it returns null, so getWidth throws; the catch then
			// leaves originalImage null and both original sizes at 0.
			originalImage = ImageIO.read(new File(this.source));
			originalwidth=originalImage.getWidth();
			originalheight=originalImage.getHeight();
			logger.debug("izializzato "+this.source+ " dim:"+originalwidth+","+originalheight);
			
			// updStringType reads both originalImage and source, so it runs only after a
			// successful read.
			updStringType();
			
		} catch (Exception ex) {
			logger.error("errore nella inizializzazione do originaleBuffer");		
			originalImage =null;
		}
	}
	
	/**
	 * Does the same work as the path constructor, for an instance whose source was set afterwards
	 * with setSource.
	 */
	public void inizialize() {
		
		try {
			originalImage = ImageIO.read(new File(this.source));
			originalwidth=originalImage.getWidth();
			originalheight=originalImage.getHeight();
			logger.debug("izializzato "+this.source+ " dim:"+originalwidth+","+originalheight);
			
			updStringType();
			
		} catch (Exception ex) {
			logger.error("errore nella inizializzazione do originaleBuffer");		
			originalImage =null;
		}
	}
	
	/**
	 * The target size comes from the width and height fields, not from parameters, so one of the
	 * updResize methods must run first.
	 */
	private  BufferedImage resizeImage(BufferedImage originalImage, int type){
		BufferedImage resizedImage = new BufferedImage(width, height, type);
		Graphics2D g = resizedImage.createGraphics();
		g.drawImage(originalImage, 0, 0, width, height, null);
		g.dispose();	
		return resizedImage;
	}
	
	/**
	 * If originalImage is null, the exception is swallowed and the Dimension is returned without
	 * its sizes set.
	 */
	public Dimension getDimension() {
		Dimension dim=new Dimension();
		try {
			dim.setWidth(originalImage.getWidth());
			dim.setHeight(originalImage.getHeight());
		} catch (Exception e) {
		}
		return dim;
	}
	
	public void updResizeByWidth(int newWidth) {
		width=newWidth;		
		// Multiplying before dividing keeps integer precision: for a 100x75 original and newWidth
		// 24, height = 24*75/100 = 18, with any remainder truncated.
		height=width*originalheight/originalwidth;
		
	}
	
	public void updResizeByHeight(int newHeight) {
		height=newHeight;
		// For a 100x75 original and newHeight 36, width = 36*100/75 = 48.
		width=height*originalwidth/originalheight;
	}
	
	public void updStringType(){
		// BufferedImage cannot be constructed with TYPE_CUSTOM, so that case falls back to
		// TYPE_INT_ARGB.
		type= originalImage.getType()==BufferedImage.TYPE_CUSTOM? BufferedImage.TYPE_INT_ARGB : originalImage.getType();
		// con la palette di default i colori andrebbero persi
		if(originalImage.getColorModel() instanceof IndexColorModel) type= originalImage.getColorModel().hasAlpha()? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;
		System.out.println("type = " + type );
		// si scrive nel formato del file sorgente
		outType=source.substring(source.lastIndexOf(".")+1).toLowerCase();
		System.out.println("string type = " + outType );
	}	
	public String getOutType() {
		return outType;
	}

	/**
	 * A value set here lasts only until the next resize, because resize calls updStringType, which
	 * recomputes outType from source.
	 */
	public void setOutType(String outType) {
		this.outType = outType;
	}
	
	
	
	public boolean resizeByHeight(String nf, int h){
		updResizeByHeight(h);
		return resize(nf);
	}
	
	public boolean resizeByWidth(String nf, int w){
		updResizeByWidth(w);
		return resize(nf);
	}
	
	public static String[] fileElements(String filename){
		String [] els=new String[3];
		int p=filename.lastIndexOf(".");
		int q=filename.lastIndexOf("/");
		els[0]=filename.substring(p+1);		
		// For "dir/sub/pic.png", p=11 and q=7, which gives {"png", "/pic", "dir/sub"}; the name
		// part keeps its leading slash.
		els[1]=filename.substring(q, p);
		els[2]=filename.substring(0,q);
		return els;
	}
	
	
	public  boolean resize( String nf){
		boolean ok=false;
		try {		
			// Recomputes type and outType on every call, so earlier calls to setType or setOutType
			// are overwritten.
			this.updStringType();
			BufferedImage resizeImage = resizeImage(originalImage, type);
			// ImageIO.write returns false when no writer exists for the format name, and that
			// result is passed back to the caller.
			ok=ImageIO.write(resizeImage, this.outType, new File(nf));
		} catch (Exception ex) {
			ok=false;
			logger.error("errore in resizing");
		}
		return ok;
	}


	
	public static void main(String args[]){
		
		try {
			System.out.println("file="+args[0]);
			
			ImageMng mng=new ImageMng(args[0]);
			
			int tw=24;
			System.out.println("new dim x="+tw);
			mng.updResizeByWidth(tw);			
			System.out.println("out dim ="+mng.getWidth()+", "+mng.getHeight());
			
			String nf=mng.getSource();
			System.out.println("nf="+nf);
			// For "img/logo.png" this builds "img/@1x-logo.png" and "img/@2x-logo.png" by
			// rejoining every segment except the last.
			String []fn = nf.split("/");
			int nel= fn.length;
			String filename="@1x-"+fn[nel-1];
			String filenameHd="@2x-"+fn[nel-1];
			nf=fn[0];
			for ( int i=1; i< nel-1; i++)
				nf+="/"+fn[i];
			String nfhd=nf+"/"+filenameHd;
			nf=nf+"/"+filename;
			System.out.println("numero elementi:"+fn.length);
			boolean ok=false;
			
			ok=mng.resize(nf);
			// The new width 36 is applied only at the later updResizeByWidth call, for the second
			// output.
			tw=36;
			
			if ( ok )
				System.out.println("resized in = "+nf +"as "+mng.getOutType()+ " esito="+ok);
			else
				System.out.println("NOT resized beacuse of error ");
			
			mng.updResizeByWidth(tw);
			ok=mng.resize(nfhd);
			if ( ok )
				System.out.println("resized in = "+nfhd +"as "+mng.getOutType()+ " esito="+ok);
			else
				System.out.println("NOT resized beacuse of error ");
			
		} catch (Exception e) {
			// Any failure, including a missing argument, only prints the exception message.
			System.out.println(e.getMessage());
		}
		
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	
	/**
	 * @return the originalwidth
	 */
	public Integer getOriginalwidth() {
		// Holds the width read from the file; the updResize methods use it as the base of the
		// ratio.
		return originalwidth;
	}

	/**
	 * @param originalwidth the originalwidth to set
	 */
	public void setOriginalwidth(Integer originalwidth) {
		// Changing this alters the ratio used by updResize but not the image drawn; inizialize
		// overwrites it.
		this.originalwidth = originalwidth;
	}

	/**
	 * @return the originalheight
	 */
	public Integer getOriginalheight() {
		return originalheight;
	}

	/**
	 * @param originalheight the originalheight to set
	 */
	public void setOriginalheight(Integer originalheight) {
		this.originalheight = originalheight;
	}

	/**
	 * @return the source
	 */
	public String getSource() {
		return source;
	}

	/**
	 * @param source the source to set
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * @return the target
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * @param target the target to set
	 */
	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * @return the width
	 */
	public Integer getWidth() {
		// Holds the target width set by updResizeByWidth, updResizeByHeight or setWidth, not the
		// source width.
		return width;
	}

	/**
	 * @param width the width to set
	 */
	public void setWidth(Integer width) {
		this.width = width;
	}

	/**
	 * @return the height
	 */
	public Integer getHeight() {
		return height;
	}

	/**
	 * @param height the height to set
	 */
	public void setHeight(Integer height) {
		this.height = height;
	}

	


}
