/*
 * Asks for a KML file name in a dialog on the Swing event thread and, if that file exists, runs
 * Main.setupFile on it. A cancelled or empty entry ends quietly, while a missing file or an
 * IOException from the conversion shows an error dialog titled with the entered name.
 */
package com.company.kml2sct2;

import java.awt.Component;
import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class inputName {
    public String s = "";
    public boolean passedCheck;

    public void askForFile() {
        Runnable r = new Runnable(){
            // Never assigned, so every dialog gets a null parent and JOptionPane places it over a
            // default frame.
            Component frame;
            public void run(){
                // This local shadows the field s, which keeps its empty value.
                String s = "";
                s = JOptionPane.showInputDialog("Please enter the name of the KML file you wish to convert (include .kml)");
                if (s == null || s.length() <= 0) {  // showInputDialog returns null on cancel
                    return;
                }
                else{
                    String kmlFile = s;

                    File checkFile = new File(kmlFile);
                    boolean isFile = checkFile.exists();

                    if (isFile == true) {
                        passedCheck = true;
                        try {
                            Main.setupFile(passedCheck, s);
                        } catch (IOException e) {
                            e.printStackTrace();
                            JOptionPane.showMessageDialog(frame,
                                    e.getMessage(),
                                    s,
                                    JOptionPane.ERROR_MESSAGE);
                        }

                    } else {
                        passedCheck = false;
                        JOptionPane.showMessageDialog(frame,
                                "file not found",
                                s,
                                JOptionPane.ERROR_MESSAGE);
                    }
                }

            }
        };

        // The runnable is only queued, so askForFile returns before the dialog appears and the
        // whole conversion runs on the event dispatch thread.
        SwingUtilities.invokeLater(r);
    }

}
