/*
 * Loads the "iagemanager" resource bundle once, when the class initializes, and exposes it as RES.
 */
package it.ash.common;

import java.util.ResourceBundle;

 /**
  *  
  * Load properties
  * 
  *
  */

public class Prop{
   public static final ResourceBundle RES = ResourceBundle.getBundle( "iagemanager" );

}
