/*
 * Turns each placemark's decimal-degree coordinates into hemisphere-prefixed
 * degree.minute.second.thousandths strings and appends them to the static Coordinates list. For
 * each name it adds a "BREAK" marker, then the name, then one "latitude longitude" entry per
 * point, and the writer groups entries on that marker. NameList and CoordList are read pairwise by
 * index, so they must have the same length.
 */
package com.company.kml2sct2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class parser {
    static List<String> Coordinates = new ArrayList<String>();
    public static void parseKML(List<String> NameList, List<String> CoordList) {


        for (int i = 0; i < NameList.size(); i++ ) {
            Coordinates.add("BREAK");
            Coordinates.add(NameList.get(i));

            // KML gives whitespace-separated "lon,lat" or "lon,lat,alt" tuples, so splitting on
            // whitespace gives one tuple per point, and splitting that on commas gives lon and lat.
            String CoordinateArray[] = CoordList.get(i).split("\\s+");
            for (int iterate = 0; iterate < CoordinateArray.length; iterate++) {
                CoordinateArray[iterate] = CoordinateArray[iterate].trim(); //removes surrounding whitespace
                // Every point is written, a single one too; only empty coordinates add no point.
                if (!CoordinateArray[iterate].isEmpty()) {
                    String[] originalCoords = CoordinateArray[iterate].split(",");
                    // KML puts longitude first, so index 1 is latitude; a tuple without a comma
                    // throws ArrayIndexOutOfBoundsException, and non-numeric text throws
                    // NumberFormatException when parsed below.
                    String c1 = originalCoords[1];
                    String c2 = originalCoords[0];


                    double c11d = Double.parseDouble(c1);
                    double c21d = Double.parseDouble(c2);

                    // The cast truncates toward zero and abs drops the sign, giving whole degrees;
                    // the sign is turned into N/S or E/W further down.
                    int CoordinateOne1 = Math.abs((int)c11d);
                    int CoordinateTwo1 = Math.abs((int)c21d);

                    double c11n = Math.abs(c11d);
                    double c21n = Math.abs(c21d);

                    // Working on the absolute value keeps the fraction positive for southern and
                    // western points.
                    double c11c = c11n - Math.floor(Math.abs(c11d)); //removes digits to left of decimal
                    double c21c = c21n - Math.floor(Math.abs(c21d)); //removes digits to left of decimal

                    c11c = c11c * 60; //converts to minutes
                    c21c = c21c * 60;

                    int CoordinateOne2 = (int)c11c; //truncate
                    int CoordinateTwo2 = (int)c21c;

                    // Example: 51.5 gives 51 degrees, then 0.5 × 60 = 30 minutes, then (30.0 − 30)
                    // × 60 = 0 seconds, leaving a fraction of 0.0.
                    c11c = (c11c - CoordinateOne2) * 60;
                    c21c = (c21c - CoordinateTwo2) * 60;


                    int CoordinateOne3 = (int)c11c;
                    int CoordinateTwo3 = (int)c21c;

                    c11c = c11c - CoordinateOne3;
                    c21c = c21c - CoordinateTwo3;

                    BigDecimal BigDecimal1 = new BigDecimal(String.valueOf(c11c));
                    BigDecimal BigDecimal2 = new BigDecimal(String.valueOf(c21c));

                    int intValue1 = BigDecimal1.intValue();
                    int intValue2 = BigDecimal2.intValue();

                    // toPlainString avoids exponent notation, so a tiny remainder such as 1.0E-5
                    // comes out as leading-zero digits (0.000010) rather than scientific form.
                    String bd1 = BigDecimal1.subtract(new BigDecimal(intValue1)).toPlainString();
                    String bd2 = BigDecimal2.subtract(new BigDecimal(intValue2)).toPlainString();

                    // pad so short fractions such as "0.0" still give three decimal digits
                    String bd11 = (bd1 + "000").substring(0, 5);
                    String bd22 = (bd2 + "000").substring(0, 5);

                    // Splitting "0.000" on "0." gives an empty first part and "000", so index 1
                    // holds the three fractional-second digits; 51.5 as latitude ends as
                    // N051.30.00.000.
                    String bd111[] = bd11.split("0\\.");
                    String bd222[] = bd22.split("0\\.");

                    String bd1f = bd111[1];
                    String bd2f = bd222[1];

                    String Identifer1 = "N";
                    String Identifer2 = "E";
                    String cj1 = "";
                    String cj2 = "";

                    if (c11d < 0) //set cardinal direction
                        Identifer1 = "S";

                    if (c21d < 0)
                        Identifer2 = "W";

                    // Degrees are zero-padded to three digits and minutes and seconds to two, so
                    // -0.25 as longitude becomes W000.15.00.000.
                    cj1 = Identifer1 + String.format("%03d", CoordinateOne1)
                            + "." + String.format("%02d", CoordinateOne2) + "." + String.format("%02d", CoordinateOne3) + "." + bd1f;

                    cj2 = Identifer2 + String.format("%03d", CoordinateTwo1)
                            + "." + String.format("%02d", CoordinateTwo2) + "." + String.format("%02d", CoordinateTwo3) + "." + bd2f;




                    Coordinates.add(cj1 + " " + cj2);
                }

            }




        }


    }
}
