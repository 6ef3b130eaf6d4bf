/*
 * Builds a window for resizing every image in a chosen directory and reacts to its buttons through
 * one shared listener. Pressing "choose" opens a directory chooser, stores the choice in resizeDir
 * and enables "start". Pressing "start" checks the output-name and size fields, creates the output
 * subdirectory under resizeDir and sets either width or height from the size field, zeroing the
 * other. It then calls resizeAllInDir, which hands each image to an ImageMng and logs the result
 * in the text area. A directory must be chosen before starting, which is why "start" is disabled
 * until then.
 */
package it.ash;

import it.ash.common.Utility;
import it.ash.graphical.ImageMng;

import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

/**
 * componenti dell'interfaccia grafica e gestione eventi connessi
 *
 */
public class FormApp  
                    implements ActionListener{
	
     String audioFile = null;


	/**
	 * bottone che avvia il resize
	 */
	Button startButton = null;
	/**
	 * bottone per la scelta della directory
	 */
	Button  chooseButton = null;    
	/**
	 * Its "exit" command ends the whole process through System.exit.
	 */
	Button exitButton = null;
	/**
	 * nome della sottodirectory di output
	 */
	TextField outputField = null;
	/**
	 * dimensione (larghezza o altezza) delle immagini ridimensionate
	 * 
	 */
	TextField sizeField = null;
	
	TextField pathField = null;
	String[] categorie = null;
	JList dataList = null;
	JScrollPane scrollPane = null;
	/**
	 * Main window; its close operation also exits the process.
	 */
	JFrame jframe = null;
	Logger logger = Logger.getLogger(getClass());
	

	/**
	 * The content pane uses BorderLayout, so the "North"/"South"/"West" strings used when adding
	 * these panels choose their regions. Inside the panels, whose default FlowLayout ignores such
	 * strings, components appear in the order they are added. stopPanel is where the choose button
	 * is placed.
	 */
	JPanel startPanel = null,
			stopPanel = null,
			exitPanel = null,
			extraPanel = null,
			northPanel = null,
			westPanel = null,
			southPanel = null;

	/**
	 * Log for every status and error message; nothing else reads it.
	 */
	JTextArea textArea = null;
	
	String fc = null;
	
   /**
    * The two boxes are not grouped, so both or neither can be ticked. Only widthButton is read:
    * when it is unticked the size is taken as a height, whatever heightButton shows.
    */
   JCheckBox heightButton = null;
   
   JCheckBox widthButton = null;
   
   /**
    * After a successful start exactly one of width and height is positive and the other is 0;
    * resizeAllInDir picks its mode from that.
    */
   int width = 0;
   int height = 0;
   
   /**
    * directory dove vanno inserite le immagini resized
    */
   String resizedDir = null;
   /**
    * directory in cui le imamgini vanno resized, seelzionata dall'utente
    */
   String resizeDir = null;
	
	public FormApp(){
		jframe = new JFrame();
		jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		Container contentPane = jframe.getContentPane();
		Dimension d = new Dimension();
		startPanel = new JPanel();
        stopPanel = new JPanel();
        exitPanel = new JPanel();
        extraPanel = new JPanel();
        northPanel = new JPanel();
        westPanel = new JPanel();
        southPanel = new JPanel();
        
        startPanel.setBorder(new TitledBorder(new LineBorder(Color.red, 5), "Main"));
        // Replaces the border set on the line above, so this panel is titled "Resize".
        startPanel.setBorder(new TitledBorder(new LineBorder(Color.orange, 5), "Resize"));
        stopPanel.setBorder(new TitledBorder(new LineBorder(Color.pink, 5), "Stop"));
        exitPanel.setBorder(new TitledBorder(new LineBorder(Color.cyan, 5), "Exit"));

        d.height = 400;
        d.width = 800;
        
        Dimension dp = new Dimension();
        dp.height= 100;
        dp.width = 800;
        
        southPanel.setSize(d);
        westPanel.setSize(dp);
        
        textArea = new JTextArea("",10,25);
        textArea.setLineWrap(true);
        
        outputField = new TextField("", 20);
        sizeField =  new TextField("", 20);
        
		westPanel.add(new JLabel("Output"),"East");
        westPanel.add(outputField,"East");
		westPanel.add(new JLabel("Dimensione"),"West");
        westPanel.add(sizeField ,"West");
        
        
        
        
        northPanel.add(new JLabel("Foto Exchange"),"North");
        northPanel.add(new JScrollPane(textArea),"South");

        southPanel.add(startPanel,"West");
        southPanel.add(stopPanel,"Center");
        southPanel.add(exitPanel,"East");
        southPanel.add(extraPanel,"East");
        
        textArea.append("");
        
        contentPane.add(northPanel,"North");
        contentPane.add(southPanel,"South");
        contentPane.add(westPanel,"West");
        
      
        // d is then reused as the 50x50 maximum size for the buttons.
        contentPane.setSize(d);
        d.height = 50;
        d.width  = 50;  
        
        chooseButton = new Button("choose");
        startButton = new Button("start");
        exitButton = new Button("exit");
        
        startButton.setMaximumSize(d);
        startButton.setBounds(0, 300, 100, 50);
        chooseButton.setMaximumSize(d);
        exitButton.setMaximumSize(d);
        chooseButton.setBounds(150, 300, 100, 50);
        
        startButton.setActionCommand("start");
        chooseButton.setActionCommand("choose");
        exitButton.setActionCommand("exit");
        chooseButton.setEnabled(true);
        
        
        // All three buttons share this listener and are told apart by the action commands set just
        // above.
        startButton.addActionListener(this);
        chooseButton.addActionListener(this);
        exitButton.addActionListener(this);
        

        
        startPanel.add(startButton,"South");
        stopPanel.add(chooseButton,"South");
        exitPanel.add(exitButton,"South");

        jframe.setSize(600, 400);
        widthButton = new JCheckBox("Width");
        heightButton= new JCheckBox("Height");
        
        widthButton.setSelected(true);
        heightButton.setSelected(false);
        
        northPanel.add(widthButton,"South");
        northPanel.add(heightButton,"South");
        jframe.setVisible(true);
        
        // abilitato solo dopo la scelta della directory
        startButton.setEnabled(false);
      }

		@Override
		public void actionPerformed(ActionEvent e) {
	
			  logger.debug("evento:" + e.getActionCommand());
			  if("start".equals(e.getActionCommand())){
					
				  // Both fields must be non-empty; otherwise a message is logged and nothing else
				  // happens.
				  if(outputField.getText() ==null   || "".equals(outputField.getText()) || sizeField.getText() ==null   || "".equals(sizeField.getText())){
					  textArea.append("dati non impostati: imopostare evento e reporter(A,B,C,..)");
				  }
				  else{
						// resizedDir is a subdirectory of the chosen one, e.g. "/home/user/foto"
						// with output "small" gives "/home/user/foto/small". It is created only
						// when the chosen path is a directory and the target does not yet exist.
						File cd = new File(this.resizeDir);
						resizedDir = this.resizeDir + "/" + outputField.getText();
						File nd = new File(resizedDir);
					  if(cd.isDirectory()){
						  if(!nd.exists())nd.mkdir();
					  }
					  try{
					  // E.g. size "800" with Width ticked gives width=800, height=0; unticked
					  // gives height=800, width=0.
					  if(this.widthButton.isSelected()){
						  this.width = Integer.parseInt(sizeField.getText());
						  this.height = 0;
					  }else{
						  this.height = Integer.parseInt(sizeField.getText());
						  this.width = 0;
					  }
					  }catch(NumberFormatException ex){
						  textArea.append("dimensione non valida: " + sizeField.getText() + "\n");
						  return;
					  }
					   
					  resizeAllInDir();
					  textArea.append("resized files in " + resizeDir + " in " + resizedDir + "h/w=" + height + "/" + width);
					
				   }
		}
	  // Separate ifs rather than else-if; each button has a distinct command, so at most one
	  // branch matches.
	  if("choose".equals(e.getActionCommand())){
	
			  startButton.setEnabled(true);
			 showFiles("/home/user");
	  }
	  if("exit".equals(e.getActionCommand())){
			 System.exit(0);
			 
	}


}
		/**
		 * Uses the fields set by actionPerformed, so it must run after them. It takes the bare
		 * file names from getAllFilesImg, which does not descend into subdirectories, so the
		 * output subdirectory's contents are never picked up. Each name is joined to resizeDir for
		 * the source and to resizedDir for the target, keeping the same file name. One ImageMng is
		 * reused, re-pointed with setSource and inizialize for each file.
		 */
		public void resizeAllInDir(){
			ArrayList<String> files = Utility.getAllFilesImg(resizeDir);
			ImageMng mng = new ImageMng();
			String of = null;
			Iterator<String> iter = files.iterator();
			textArea.append("ci sono " + files.size());
			while(iter.hasNext()){
				String file = iter.next();
				of = resizeDir+ "/" +file;
				mng.setSource(of);
				mng.inizialize();
				String nf = resizedDir + "/" + file;
				if(width >0 ){
					   // A false result prefixes "no " to the usual line instead of replacing it.
					   if(!mng.resizeByWidth(nf,width)) textArea.append("no ");
					   textArea.append("resized file = " + of + " in " + nf + " by width" + "\n");
				}else
					if(height >0 ){
						   if(!mng.resizeByHeight(nf,height)) textArea.append("no ");
						   textArea.append("resized file = " + file + " in " + nf + " by height" + "\n");
					}else{ 
						// Reached when the size parsed to 0 or a negative number; the file is only
						// logged.
						textArea.append("no resized file = " + file + " in " + nf + " perche dim non def " + "\n");
						
						}
			
			}
			textArea.append("fine resizing nuovi file in " + resizedDir + "\n");
		}
	 /**
	  * Copies the list into an array of the same order and length. A null list gives null and an
	  * empty list gives a zero-length array.
	  */
	 public static String[] getArray(ArrayList<String> list){
		  String[] array = null;
		  if(list !=null){
			 
			  int n = list.size();
			  array = new String[n];
			  for(int i=0;i<n;i++){
				 
				  array[i] = list.get(i);

			  }
			  return array;
		  }
		  return array;
	 
}
/**
 * sceglie la directory con le immagini da ridimensionare
 * @param dir
 */
private void showFiles(String dir){
	String fileName = "";
    JFileChooser chooser = new JFileChooser(dir);
     chooser.setDialogTitle("select directory with images to be resized");
     chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
     // Overrides the title set two lines above, so this is the one shown.
     chooser.setDialogTitle("Seleziona l'applicazione per la visualizzazione");
    // Modal with no parent window; blocks until the user approves or cancels.
    int returnVal = chooser.showOpenDialog(null);
    if(returnVal == JFileChooser.APPROVE_OPTION) {
       System.out.println("You chose to open this file: " +
            chooser.getSelectedFile().getName());
       fileName = chooser.getSelectedFile().getPath();
       
       textArea.append("filename vale:" +fileName);
    
    }
    this.resizeDir = fileName;
    startButton.setEnabled(true);
}

		public static void main(String[] args){								
			new FormApp();
		}
}
