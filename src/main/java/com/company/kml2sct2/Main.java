/*
 * Runs the conversion: main asks for a KML file name, and setupFile calls the reader, parser and
 * writer in that order, with each stage reading the static lists the previous one filled.
 */
package com.company.kml2sct2;

import java.io.IOException;

public class Main {


    public static void main(String[] argv) throws IOException {
        inputName input = new inputName();

        input.askForFile();

    }


    public static void setupFile(boolean passedCheck, String fileName) throws IOException {
        reader read = new reader();
        read.readKML(fileName);
        parser parse = new parser();
        parse.parseKML(reader.NameList, reader.CoordList);
        writer write = new writer();
        write.writeSCT2(parser.Coordinates);
    }


}
