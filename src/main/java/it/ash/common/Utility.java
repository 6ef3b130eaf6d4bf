/*
 * Static helpers for picking files with a Swing chooser, formatting today's date for file names
 * and finding images by extension. isImage is the test shared by the three directory scanners.
 * getOrderedImgs and getAllImgs walk subdirectories recursively, returning ModifiedFile objects
 * sorted newest first or full paths respectively. getAllFilesImg returns only bare names from one
 * directory. Each scanner returns null instead of throwing when an exception occurs.
 */
package it.ash.common;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TreeSet;

import javax.swing.JFileChooser;

import org.apache.log4j.Logger;

public class Utility {
	

   
   private static Logger logger = Logger.getLogger(Utility.class);  
   //jpg 	 image/jpeg
   //gif 	 image/gif
   //jpeg 	image/jpeg
   //png 	 image/png
   //bmp 	 image/bmp
   static String fileFormatDate="yyyyMMdd";
   
        
  /**
   * Returns the approved file's path, or an empty string if the dialog is cancelled.
   */
  public static String showFiles(String dir){
       String fileName = "";
       JFileChooser chooser = new JFileChooser(dir);
        chooser.setDialogTitle("Seleziona la foto da inviare");
       int returnVal = chooser.showOpenDialog(null);
       if(returnVal == JFileChooser.APPROVE_OPTION) {
          System.out.println("You chose to open this file: " +
               chooser.getSelectedFile().getName());
          fileName = chooser.getSelectedFile().getPath();
       }
       return fileName;
    }
 /**
  * Formats the current time with fileFormatDate, giving eight digits: year, month, day.
  */
 public static String getFileFormatToday(){
   String today = null;
   SimpleDateFormat sdfout = new SimpleDateFormat(fileFormatDate);
   Date date = Calendar.getInstance().getTime();
   today = sdfout.format(date);
   return today;
     }
   
   public static String[] types = {
      "jpg",         //"image/jpeg",
      "gif",   //"image/gif",
      "jpeg",  //"image/jpeg",
      "png",   //"image/png",
      "bmp"          //"image/bmp"
      };
   /**
    * Compares the text after the last dot with types, ignoring case; "IMG.JPG" gives "JPG", which
    * matches "jpg". A name with no dot gives pos 0, so the whole name is compared, and a file
    * named just "png" counts as an image.
    */
   public static boolean isImage(String img){
      boolean ok = false;
      int dim = types.length;
      int pos = img.lastIndexOf(".")+1;
      String ext = img.substring(pos);//jpg
      int i = 0; 
      while(!ok && i<dim){
         
         logger.debug("confronto:" + ext + " con " + types[i]);
         ok = ext.equalsIgnoreCase(types[i]);
         if(!ok)i++;
      }
      return ok;
   }
   /**
    * Recurses into every subdirectory and merges the results into one set ordered by
    * ModifiedFile.compareTo. An unreadable directory makes list() return null and is skipped, but
    * any exception discards everything gathered and returns null.
    */
   public static TreeSet<ModifiedFile> getOrderedImgs(String sdir){
      TreeSet<ModifiedFile> list = new TreeSet<ModifiedFile>();
      try{
          File dir = new File(sdir);
          String[] children = dir.list();
          if (children != null) {
            int dim = children.length;
            //dir con img
            for (int i=0; i<dim; i++) {
               String filename = children[i];
               File cFile = new File(sdir + "/"  + filename);
               if(cFile.isFile() && isImage(filename)){
                  ModifiedFile mf = new ModifiedFile(cFile);
                  list.add(mf);
               }
               if(cFile.isDirectory()){//rek
                  TreeSet<ModifiedFile> curr = getOrderedImgs(cFile.getPath());
                  list.addAll(curr);
               }
            }
         }
      }
      catch(Exception E){
         logger.error("errore nella creazione lista ordinata " + E.toString());
         list = null;
      }  
      
      logger.debug("esco da lista ordinata");
      return  (list);
   }
   
/**
 * ritorna a lista immagni bin sotto gli directory a partire come root da sdir
 * @param sdir
 * @return
 */
   public static ArrayList<String> getAllImgs(String sdir){
      ArrayList<String> list = new ArrayList<String>();
      try{
          File dir = new File(sdir);
          String[] children = dir.list();
          if (children != null) {
            int dim = children.length;
            //dir con img
            for (int i=0; i<dim; i++) {
               String filename = children[i];
               File cFile = new File(sdir + "/"  + filename);
               if(cFile.isFile() && isImage(filename)){
                  list.add(cFile.getPath());
               }
               if(cFile.isDirectory()){//rek
                  ArrayList<String> curr = getAllImgs(cFile.getPath());
                  list.addAll(curr);
               }
            }
         }
      }catch(Exception E){
         list = null;
      }
      return list;
   }
   /**
    * ritorna a lista immagni  nel dir, i nomi dei file
    * @param sdir
    * @return
    */
      public static ArrayList<String> getAllFilesImg(String sdir){
         ArrayList<String> list = new ArrayList<String>();
         try{
             File dir = new File(sdir);
             String[] children = dir.list();
             if (children != null) {
               int dim = children.length;
               System.out.println("ci sono " + dim);
               //dir con img
               for (int i=0; i<dim; i++) {
                  String filename = children[i];
                  File cFile = new File(sdir + "/"  + filename);
                  if(cFile.isFile() && isImage(filename)){
                     list.add(filename);
                  }
         
               }
            }
         }catch(Exception E){
            list = null;
         }
         return list;
      }
      
      /**
       * Same as the one-argument showFiles but with a caller-supplied dialog title.
       */
      public static String showFiles(String dir, String title){
         String fileName = "";
         JFileChooser chooser = new JFileChooser(dir);
         chooser.setDialogTitle(title);
         int returnVal = chooser.showOpenDialog(null);
         if(returnVal == JFileChooser.APPROVE_OPTION) {
            System.out.println("You chose to open this file: " +
                 chooser.getSelectedFile().getName());
            fileName = chooser.getSelectedFile().getPath();
         }
         return fileName;
      }

      
      public static void main(String[] args){ 	
    	  String url = "http://203.0.113.10/cgi-bin/upload/liveupload.pl";
    	  HashMap<String,String> hm = new HashMap<String,String>();
    	  String file = "/home/user/Immagini/resizeDir/tamtam/grandi/IMGB3606.JPG";
    	  String username ="YOUR_USERNAME";
    	    String password="YOUR_PASSWORD";
  	  hm.put("evento","transat2011");
  	
  	  hm.put("rep","reporter1");
  	  hm.put("day","1");
  	  hm.put("username",username);
  	  hm.put("password",password);
         
   	 
      }
}
