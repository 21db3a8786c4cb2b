package com.company.kml2sct2;

import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class writer {

    public static void writeSCT2(List<String> Coordinates)
            throws IOException {


        // Written to the working directory, replacing any earlier output.txt.
        FileWriter fw = new FileWriter("output.txt");

        //write each group's name with its first coordinate, then the rest indented
        int skipInt = 0; //1 skips the group name, 2 skips the first coordinate already written with it
        for (int i = 0;  i < Coordinates.size(); i++) {
            if (skipInt == 1) {
                skipInt++;
            } else if (skipInt == 2) {
                skipInt = 0;
            } else if (Coordinates.get(i).equals("BREAK")){
                skipInt++;
                //new group
                fw.write("\n" + Coordinates.get(i+1) + " " + Coordinates.get(i + 2));
            } else {
                fw.write("\n  " + Coordinates.get(i)); //indent coordinate lines
            }
        }

        System.out.println("Writing successful");



        fw.close();


    }

}
