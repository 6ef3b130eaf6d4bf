/*
 * Wraps a File so that sorted collections such as TreeSet order files newest-modified first.
 */
package it.ash.common;

import java.io.File;

public class ModifiedFile implements Comparable {
   
   private File file = null;
   
   public ModifiedFile(File f){
      
      this.file = f;
      
   }
   public ModifiedFile(String f){
      
      this.file = new File(f);
      
   }
   public File getFile() {
      return this.file;
   }
   public void setFile(File file) {
      this.file = file;
   }   
   /**
    * Same path gives 0 and a null argument gives 1. Different paths with equal timestamps give 1,
    * so a TreeSet keeps both instead of treating them as duplicates.
    */
   public int compareTo(Object o){
      
      int out = 0;
      ModifiedFile d = (ModifiedFile)o;
      if(d ==null)return 1;
      if(this.file.getPath().equals(d.getFile().getPath())) return 0;
      // i file modificati piu di recente vengono prima
      if(this.file.lastModified() > d.getFile().lastModified())out = -1;
      else out = 1;
      return out;
           
   }
   
   
   

}
